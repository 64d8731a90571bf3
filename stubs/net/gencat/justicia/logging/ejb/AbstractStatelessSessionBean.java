/*
 * Stand-in for the department's logging base bean, which is not published: it adds nothing to
 * Spring's AbstractStatelessSessionBean (bean factory locator, ejbCreate, onEjbCreate).
 */
package net.gencat.justicia.logging.ejb;

/**
 * Bean de sessió sense estat base del departament.
 */
public abstract class AbstractStatelessSessionBean extends
        org.springframework.ejb.support.AbstractStatelessSessionBean {

    /**
     * UID serialitzacio
     */
    private static final long serialVersionUID = 1L;
}
