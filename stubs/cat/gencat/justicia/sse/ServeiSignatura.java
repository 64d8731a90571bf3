/*
 * Stand-in for SSE, the department's electronic signature service, which cannot be reached here:
 * it records each document sent for signature and returns a new petition id. It never signs
 * anything by itself; the result comes back through AGUEJBLocal.tractarPeticioSse.
 */
package cat.gencat.justicia.sse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Servei de signatura electrònica.
 */
public class ServeiSignatura {

    /**
     * Comptador de peticions
     */
    private final AtomicLong darreraPeticio = new AtomicLong();

    /**
     * Documents enviats, per identificador de petició
     */
    private final Map<String, byte[]> peticions = new ConcurrentHashMap<String, byte[]>();

    /**
     * Envia un document a signar.
     * 
     * @return identificador de la petició
     */
    public String enviaPeticio(byte[] document) {
        String idPeticio = "SSE-" + darreraPeticio.incrementAndGet();
        peticions.put(idPeticio, document);
        return idPeticio;
    }
}
