-- Dades de referència de l'AGU

-- Unitats: arxiu central, arxius territorials i jutjats amb arxiu propi
INSERT INTO AGUTBUNITAT (ID, TIPUS, JURISDICCIO, PARTIT_JUDICIAL, TIPUS_NUMERACIO) VALUES
    (100, 'AC', NULL, NULL, 'A'),
    (200, 'AT', NULL, 'BCN', 'D'),
    (201, 'AT', NULL, 'GIR', 'A'),
    (300, 'AG', 'PEN', 'BCN', 'G'),
    (301, 'AG', 'CIV', 'BCN', 'G'),
    (302, 'AG', 'PEN', 'GIR', 'G'),
    (303, 'AG', 'CIV', 'GIR', 'G');

-- La unitat 303 no té arxiu de destí adscrit
INSERT INTO AGUTBADSCRIPCIO (ID_UNITAT, TIPUS_ARXIU, ID_ARXIU) VALUES
    (300, 'G', 200),
    (301, 'G', 200),
    (302, 'G', 201),
    (200, 'T', 100),
    (201, 'T', 100);

INSERT INTO AGUTBCARREC (CODI_USUARI, ID_UNITAT, CODI_CARREC) VALUES
    ('signant', 100, 11),
    ('signant', 200, 11),
    ('signant', 201, 11),
    ('signant', 300, 11),
    ('auxiliar', 200, 12);

INSERT INTO AGUTBPROPIETAT (CODI, CAS, VALOR) VALUES
    ('TIPUS_ARXIU', 'AG', 'G'),
    ('TIPUS_ARXIU', 'AT', 'T'),
    ('TIPUS_ARXIU', 'AC', 'C'),
    ('TIPUS_NUMERACIO', 'G', 'G'),
    ('TIPUS_NUMERACIO', 'T', 'D'),
    ('TIPUS_NUMERACIO', '*', 'A'),
    ('MAX_ARXIVAT_MASSIU', '*', '50');

-- Perfils (1 administrador, 2 arxiver, 3 consulta) dels grups GUS; el grup 9 no en té cap
INSERT INTO AGUTBGRUPPERFIL (ID_GRUP_GUS, ID_PERFIL) VALUES
    (1, 1),
    (2, 2),
    (3, 3);

INSERT INTO AGUTBOPCIO (ID, TIPUS, CODI, TIPUS_ARXIU, TIPUS_UNITAT, NOMES_ADSCRIT) VALUES
    (1, 'M', 'ARXIVAR', NULL, NULL, 'N'),
    (2, 'M', 'TRANSFERIR', NULL, NULL, 'S'),
    (3, 'M', 'REVISAR', 'T', NULL, 'N'),
    (4, 'M', 'TOPOGRAFIA', NULL, 'AT', 'N'),
    (5, 'M', 'PERFILS', NULL, NULL, 'N'),
    (6, 'M', 'SOLLICITAR', NULL, 'AG', 'N'),
    (7, 'L', 'INVENTARI', NULL, NULL, 'N'),
    (8, 'L', 'LLISTAT_UI', NULL, 'AT', 'N'),
    (9, 'L', 'REVISIO_AVALUACIO', 'C', NULL, 'N');

INSERT INTO AGUTBPERFILOPCIO (ID_PERFIL, ID_OPCIO) VALUES
    (1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 6), (1, 7), (1, 8), (1, 9),
    (2, 1), (2, 2), (2, 3), (2, 4), (2, 6), (2, 7), (2, 8),
    (3, 6), (3, 7);

INSERT INTO AGUTBPROCEDIMENT (CODI, CLASSE) VALUES
    ('DP', 'PEN'),
    ('SU', 'PEN'),
    ('OR', 'CIV'),
    ('MO', 'CIV');

INSERT INTO AGUTBTIPOLOGIA (ID, CLASSE, ANY_INICI) VALUES
    (1, 'PEN', 1990),
    (2, 'PEN', 2010),
    (3, 'CIV', 1990),
    (4, 'CIV', 2015);

INSERT INTO AGUTBFORMAT (CODI, TIPUS_FORMAT, NUM_VOLUMS, DEFECTE) VALUES
    ('CAIXA', 'P', 8, 'S'),
    ('LLIGALL', 'P', 4, 'N'),
    ('CD', 'E', 20, 'S');

INSERT INTO AGUTBTRANSICIO (TIPUS_SOL, ESTAT_ORIGEN, ESTAT_DESTI, ROL) VALUES
    ('P', 101, 102, 'R'), ('P', 101, 103, 'R'), ('P', 102, 103, 'R'),
    ('P', 102, 104, 'R'), ('P', 102, 105, 'R'), ('P', 102, 106, 'R'),
    ('P', 104, 107, 'R'), ('P', 106, 107, 'R'),
    ('C', 101, 102, 'R'), ('C', 101, 103, 'R'), ('C', 102, 103, 'R'),
    ('C', 102, 104, 'R'), ('C', 102, 105, 'R'), ('C', 102, 106, 'R'),
    ('C', 104, 107, 'R'), ('C', 106, 107, 'R');

INSERT INTO AGUTBDESCRIPCIO (DOMINI, CODI, IDIOMA, DESCRIPCIO) VALUES
    ('UNITAT', '100', 'ca', 'Arxiu Central'),
    ('UNITAT', '100', 'es', 'Archivo Central'),
    ('UNITAT', '200', 'ca', 'Arxiu Territorial de Barcelona'),
    ('UNITAT', '200', 'es', 'Archivo Territorial de Barcelona'),
    ('UNITAT', '201', 'ca', 'Arxiu Territorial de Girona'),
    ('UNITAT', '201', 'es', 'Archivo Territorial de Girona'),
    ('UNITAT', '300', 'ca', 'Jutjat d''Instrucció 1 de Barcelona'),
    ('UNITAT', '300', 'es', 'Juzgado de Instrucción 1 de Barcelona'),
    ('UNITAT', '301', 'ca', 'Jutjat de Primera Instància 1 de Barcelona'),
    ('UNITAT', '301', 'es', 'Juzgado de Primera Instancia 1 de Barcelona'),
    ('UNITAT', '302', 'ca', 'Jutjat d''Instrucció 1 de Girona'),
    ('UNITAT', '302', 'es', 'Juzgado de Instrucción 1 de Girona'),
    ('UNITAT', '303', 'ca', 'Jutjat de Primera Instància 1 de Girona'),
    ('UNITAT', '303', 'es', 'Juzgado de Primera Instancia 1 de Girona'),
    ('CLASSE', 'PEN', 'ca', 'Penal'),
    ('CLASSE', 'PEN', 'es', 'Penal'),
    ('CLASSE', 'CIV', 'ca', 'Civil'),
    ('CLASSE', 'CIV', 'es', 'Civil'),
    ('TIPOLOGIA', '1', 'ca', 'Diligències prèvies'),
    ('TIPOLOGIA', '1', 'es', 'Diligencias previas'),
    ('TIPOLOGIA', '2', 'ca', 'Procediment abreujat'),
    ('TIPOLOGIA', '2', 'es', 'Procedimiento abreviado'),
    ('TIPOLOGIA', '3', 'ca', 'Judici ordinari'),
    ('TIPOLOGIA', '3', 'es', 'Juicio ordinario'),
    ('TIPOLOGIA', '4', 'ca', 'Procediment monitori'),
    ('TIPOLOGIA', '4', 'es', 'Procedimiento monitorio'),
    ('FORMAT', 'CAIXA', 'ca', 'Caixa'),
    ('FORMAT', 'CAIXA', 'es', 'Caja'),
    ('FORMAT', 'LLIGALL', 'ca', 'Lligall'),
    ('FORMAT', 'LLIGALL', 'es', 'Legajo'),
    ('FORMAT', 'CD', 'ca', 'CD'),
    ('FORMAT', 'CD', 'es', 'CD'),
    ('PERFIL', '1', 'ca', 'Administrador'),
    ('PERFIL', '1', 'es', 'Administrador'),
    ('PERFIL', '2', 'ca', 'Arxiver'),
    ('PERFIL', '2', 'es', 'Archivero'),
    ('PERFIL', '3', 'ca', 'Consulta'),
    ('PERFIL', '3', 'es', 'Consulta'),
    ('OPCIO', 'ARXIVAR', 'ca', 'Arxivar expedients'),
    ('OPCIO', 'ARXIVAR', 'es', 'Archivar expedientes'),
    ('OPCIO', 'TRANSFERIR', 'ca', 'Transferències'),
    ('OPCIO', 'TRANSFERIR', 'es', 'Transferencias'),
    ('OPCIO', 'REVISAR', 'ca', 'Revisió de transferències'),
    ('OPCIO', 'REVISAR', 'es', 'Revisión de transferencias'),
    ('OPCIO', 'TOPOGRAFIA', 'ca', 'Unitats topogràfiques'),
    ('OPCIO', 'TOPOGRAFIA', 'es', 'Unidades topográficas'),
    ('OPCIO', 'PERFILS', 'ca', 'Perfils'),
    ('OPCIO', 'PERFILS', 'es', 'Perfiles'),
    ('OPCIO', 'SOLLICITAR', 'ca', 'Sol·licituds documentals'),
    ('OPCIO', 'SOLLICITAR', 'es', 'Solicitudes documentales'),
    ('OPCIO', 'INVENTARI', 'ca', 'Inventari d''expedients'),
    ('OPCIO', 'INVENTARI', 'es', 'Inventario de expedientes'),
    ('OPCIO', 'LLISTAT_UI', 'ca', 'Unitats d''instal·lació'),
    ('OPCIO', 'LLISTAT_UI', 'es', 'Unidades de instalación'),
    ('OPCIO', 'REVISIO_AVALUACIO', 'ca', 'Revisió preliminar d''avaluació'),
    ('OPCIO', 'REVISIO_AVALUACIO', 'es', 'Revisión preliminar de evaluación'),
    ('ESTAT_VOL', '1', 'ca', 'Arxivat'),
    ('ESTAT_VOL', '1', 'es', 'Archivado'),
    ('ESTAT_VOL', '2', 'ca', 'En transferència'),
    ('ESTAT_VOL', '2', 'es', 'En transferencia'),
    ('ESTAT_VOL', '3', 'ca', 'En préstec'),
    ('ESTAT_VOL', '3', 'es', 'En préstamo'),
    ('ESTAT_VOL', '4', 'ca', 'Retirat a la revisió'),
    ('ESTAT_VOL', '4', 'es', 'Retirado en la revisión'),
    ('ESTAT_TRA', '301', 'ca', 'En preparació'),
    ('ESTAT_TRA', '301', 'es', 'En preparación'),
    ('ESTAT_TRA', '302', 'ca', 'Pendent de signatura'),
    ('ESTAT_TRA', '302', 'es', 'Pendiente de firma'),
    ('ESTAT_TRA', '303', 'ca', 'Enviada'),
    ('ESTAT_TRA', '303', 'es', 'Enviada'),
    ('ESTAT_TRA', '304', 'ca', 'Acceptada'),
    ('ESTAT_TRA', '304', 'es', 'Aceptada'),
    ('ESTAT_TRA', '305', 'ca', 'Cancel·lada'),
    ('ESTAT_TRA', '305', 'es', 'Cancelada'),
    ('ESTAT_TRA', '306', 'ca', 'Revisada, pendent de signatura'),
    ('ESTAT_TRA', '306', 'es', 'Revisada, pendiente de firma'),
    ('ESTAT_TRA', '307', 'ca', 'Tancada'),
    ('ESTAT_TRA', '307', 'es', 'Cerrada'),
    ('ESTAT_SOL', '101', 'ca', 'Sol·licitada'),
    ('ESTAT_SOL', '101', 'es', 'Solicitada'),
    ('ESTAT_SOL', '102', 'ca', 'En preparació'),
    ('ESTAT_SOL', '102', 'es', 'En preparación'),
    ('ESTAT_SOL', '103', 'ca', 'Denegada'),
    ('ESTAT_SOL', '103', 'es', 'Denegada'),
    ('ESTAT_SOL', '104', 'ca', 'Servida en paper'),
    ('ESTAT_SOL', '104', 'es', 'Servida en papel'),
    ('ESTAT_SOL', '105', 'ca', 'Servida en còpia electrònica'),
    ('ESTAT_SOL', '105', 'es', 'Servida en copia electrónica'),
    ('ESTAT_SOL', '106', 'ca', 'Servida en paper i còpia electrònica'),
    ('ESTAT_SOL', '106', 'es', 'Servida en papel y copia electrónica'),
    ('ESTAT_SOL', '107', 'ca', 'Retornada'),
    ('ESTAT_SOL', '107', 'es', 'Devuelta'),
    ('TIPUS_SOL', 'P', 'ca', 'Préstec'),
    ('TIPUS_SOL', 'P', 'es', 'Préstamo'),
    ('TIPUS_SOL', 'C', 'ca', 'Consulta'),
    ('TIPUS_SOL', 'C', 'es', 'Consulta'),
    ('TIPUS_INC', '1', 'ca', 'Humitat'),
    ('TIPUS_INC', '1', 'es', 'Humedad'),
    ('TIPUS_INC', '2', 'ca', 'Plagues'),
    ('TIPUS_INC', '2', 'es', 'Plagas'),
    ('TIPUS_INC', '3', 'ca', 'Incendi'),
    ('TIPUS_INC', '3', 'es', 'Incendio');
