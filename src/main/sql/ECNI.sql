-- Seed database, shipped as the asset ECNI.sqlite: the build runs
-- sqlite3 target/assets/ECNI.sqlite < src/main/sql/ECNI.sql
-- The tables and columns are those that the helpers and models read and write.
-- Content is invented. Text columns that the code reads without a null check
-- hold '' when empty, never NULL.

-- Equal to Constants.S_DATABASE_VERSION, so that SQLiteOpenHelper opens the
-- copied file without calling onCreate or onUpgrade.
PRAGMA user_version = 8;

BEGIN;

-- Android records the collation locale here; with the same locale it does not reindex.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- id_spe, lower-cased, is the in-app product (sku) of the specialization;
-- nom_spe is matched with the names of the account check.
CREATE TABLE specialite (
    id INTEGER PRIMARY KEY,
    id_spe TEXT NOT NULL,
    nom_spe TEXT NOT NULL,
    ordre_spe INTEGER NOT NULL
);

-- state_dos: lock, ready or complete (EvaluationStatus).
CREATE TABLE dossier (
    id INTEGER PRIMARY KEY,
    id_specialization INTEGER NOT NULL,
    nom_dos TEXT NOT NULL,
    state_dos TEXT NOT NULL,
    user_best_score INTEGER NOT NULL DEFAULT 0,
    enonce_dos TEXT NOT NULL,
    media1_dos TEXT NOT NULL DEFAULT '',
    media2_dos TEXT NOT NULL DEFAULT '',
    media3_dos TEXT NOT NULL DEFAULT '',
    Qprincipale TEXT NOT NULL DEFAULT ''
);

CREATE TABLE dossier_isole (
    id INTEGER PRIMARY KEY,
    id_specialization INTEGER NOT NULL,
    nom_dos TEXT NOT NULL,
    state_dos TEXT NOT NULL,
    user_best_score INTEGER NOT NULL DEFAULT 0
);

-- type_question: QCM or QROC. Question media names keep their extension.
CREATE TABLE question (
    id INTEGER PRIMARY KEY,
    id_dossier INTEGER NOT NULL,
    enonce_question TEXT NOT NULL,
    type_question TEXT NOT NULL,
    media_question TEXT NOT NULL DEFAULT '',
    explication_question TEXT NOT NULL DEFAULT '',
    media_explication_question TEXT NOT NULL DEFAULT ''
);

CREATE TABLE question_isole (
    id INTEGER PRIMARY KEY,
    id_dossier INTEGER NOT NULL,
    enonce_question TEXT NOT NULL,
    type_question TEXT NOT NULL,
    media_question TEXT NOT NULL DEFAULT '',
    explication_question TEXT NOT NULL DEFAULT '',
    media_explication_question TEXT NOT NULL DEFAULT ''
);

-- vraifaux_reponse: V (right) or F; pmz_reponse and mz_reponse: 1 or 0.
CREATE TABLE reponse_qcm (
    id INTEGER PRIMARY KEY,
    id_question INTEGER NOT NULL,
    solution_reponse TEXT NOT NULL,
    vraifaux_reponse TEXT NOT NULL,
    score_reponse INTEGER NOT NULL,
    pmz_reponse TEXT NOT NULL DEFAULT '0',
    mz_reponse TEXT NOT NULL DEFAULT '0',
    explication_reponse TEXT NOT NULL DEFAULT ''
);

CREATE TABLE reponse_isole_qcm (
    id INTEGER PRIMARY KEY,
    id_question INTEGER NOT NULL,
    solution_reponse TEXT NOT NULL,
    vraifaux_reponse TEXT NOT NULL,
    score_reponse INTEGER NOT NULL,
    pmz_reponse TEXT NOT NULL DEFAULT '0',
    mz_reponse TEXT NOT NULL DEFAULT '0',
    explication_reponse TEXT NOT NULL DEFAULT ''
);

-- One row per expected answer; numero_reponse (from 1) is the part of the
-- typed answer ("part 1/part 2"). sol_*_reponse are shown as the expected
-- answer; sol_*_reponse_affichage are the variants searched, upper case
-- without accents, in the typed part. An answer scores once, whichever of its
-- variants are found.
CREATE TABLE reponse_qroc (
    id INTEGER PRIMARY KEY,
    id_question INTEGER NOT NULL,
    numero_reponse INTEGER NOT NULL,
    ordre_reponse INTEGER NOT NULL,
    score_reponse INTEGER NOT NULL,
    pmz_reponse TEXT NOT NULL DEFAULT '0',
    sol_a_reponse TEXT NOT NULL,
    sol_b_reponse TEXT NOT NULL DEFAULT '',
    sol_c_reponse TEXT NOT NULL DEFAULT '',
    sol_a_reponse_affichage TEXT NOT NULL,
    sol_b_reponse_affichage TEXT NOT NULL DEFAULT '',
    sol_c_reponse_affichage TEXT NOT NULL DEFAULT ''
);

-- Written by the app. AUTOINCREMENT: an answer given again gets a new id, so
-- the rows of the previous answer are never joined to it.
CREATE TABLE given_answers (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    id_question INTEGER NOT NULL
);

CREATE TABLE given_answers_qcm (
    id INTEGER NOT NULL,
    answer INTEGER NOT NULL,
    UNIQUE (id, answer)
);

-- One row per part, in the typed order; two parts may hold the same text.
CREATE TABLE given_answers_qroc (
    id INTEGER NOT NULL,
    given_answer TEXT NOT NULL
);

CREATE TABLE given_answers_isole_qcm (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    id_question INTEGER NOT NULL,
    answer INTEGER NOT NULL,
    UNIQUE (id_question, answer)
);

-- No row.
CREATE TABLE iab (iab_pr TEXT);

INSERT INTO specialite VALUES
    (1, 'CARDIOLOGIE', 'Cardiologie', 1),
    (2, 'SANTE_PUBLIQUE', 'Santé Publique', 2);

INSERT INTO dossier VALUES
    (1, 1, 'Douleur thoracique', 'ready', 0,
     '<p>Monsieur D., 58 ans, fumeur et hypertendu, consulte aux urgences pour une douleur thoracique constrictive, apparue au repos il y a deux heures et irradiant dans le bras gauche.</p><p>Pression artérielle 145/90 mmHg, fréquence cardiaque 96/min. Voici son ECG.</p>',
     'ECG_Dossier1.png', '', '',
     '<h3>Question principale</h3><p>Devant une douleur thoracique aiguë, l''ECG est fait dans les dix minutes : un sus-décalage du segment ST impose une reperfusion en urgence.</p>'),
    (2, 1, 'Dyspnée d''effort', 'ready', 0,
     '<p>Madame L., 74 ans, se plaint d''un essoufflement progressif à l''effort et d''œdèmes des chevilles.</p>',
     '', '', '',
     '<p>Le dosage des peptides natriurétiques oriente le diagnostic d''insuffisance cardiaque.</p>'),
    (3, 1, 'Palpitations', 'lock', 0,
     '<p>Monsieur R., 67 ans, ressent des palpitations irrégulières depuis trois jours.</p>',
     '', '', '', '<p>La fibrillation atriale expose au risque embolique.</p>'),
    (4, 1, 'Fièvre et souffle', 'lock', 0,
     '<p>Madame T., 45 ans, porteuse d''une valvulopathie, présente une fièvre depuis deux semaines.</p>',
     '', '', '', '<p>Toute fièvre chez un valvulaire fait évoquer une endocardite.</p>'),
    (5, 2, 'Dépistage organisé', 'ready', 0,
     '<p>Un homme de 52 ans vous demande quels dépistages lui sont proposés.</p>',
     '', '', '', '<p>Le dépistage organisé du cancer colorectal concerne les 50 à 74 ans.</p>'),
    (6, 2, 'Vaccination', 'lock', 0,
     '<p>Une femme de 30 ans prépare une grossesse.</p>',
     '', '', '', '<p>Le statut vaccinal se vérifie avant la grossesse.</p>');

INSERT INTO question VALUES
    (1, 1, 'Quels examens demandez-vous en urgence ?', 'QCM', 'Radio_Thorax.jpg',
     'La troponine et l''ECG sont indispensables ; l''épreuve d''effort est contre-indiquée en phase aiguë.', ''),
    (2, 1, 'Quel est votre diagnostic ? / Quel antiagrégant plaquettaire donnez-vous en premier ?', 'QROC', '',
     'Syndrome coronarien aigu avec sus-décalage du segment ST, traité par aspirine.', ''),
    (3, 1, 'Quelle stratégie de reperfusion proposez-vous ?', 'QCM', '',
     'La coronarographie montre une occlusion de l''artère interventriculaire antérieure.', 'Coronarographie.png'),
    (4, 2, 'Quel dosage biologique demandez-vous ?', 'QCM', '', '', ''),
    (5, 3, 'Quelle est votre prise en charge ?', 'QCM', '', '', ''),
    (6, 4, 'Quel examen faites-vous en premier ?', 'QCM', '', '', ''),
    (7, 5, 'Quel dépistage lui proposez-vous ?', 'QCM', '', '', ''),
    (8, 6, 'Quel vaccin vérifiez-vous ?', 'QCM', '', '', '');

-- (id, id_question, solution, V/F, score, pmz, mz, explication)
INSERT INTO reponse_qcm VALUES
    (1, 1, 'Dosage de la troponine', 'V', 2, '1', '0', ''),
    (2, 1, 'ECG 18 dérivations', 'V', 1, '0', '0', ''),
    (3, 1, 'Scintigraphie myocardique', 'F', -1, '0', '0', 'Inutile en urgence.'),
    (4, 1, 'Épreuve d''effort', 'F', 0, '0', '1', 'Dangereuse en phase aiguë.'),
    (5, 3, 'Angioplastie coronaire primaire', 'V', 3, '1', '0', ''),
    (6, 3, 'Pose d''un stent', 'V', 1, '0', '0', ''),
    (7, 3, 'Pontage aorto-coronarien en urgence', 'F', 0, '0', '0', ''),
    (8, 3, 'Abstention thérapeutique', 'F', 0, '0', '1', ''),
    (9, 4, 'BNP ou NT-proBNP', 'V', 2, '1', '0', ''),
    (10, 4, 'Lipasémie', 'F', 0, '0', '0', ''),
    (11, 5, 'Anticoagulation selon le score CHA2DS2-VASc', 'V', 2, '0', '0', ''),
    (12, 5, 'Aucun traitement', 'F', 0, '0', '1', ''),
    (13, 6, 'Hémocultures répétées', 'V', 2, '1', '0', ''),
    (14, 6, 'Antibiothérapie avant tout prélèvement', 'F', 0, '0', '1', ''),
    (15, 7, 'Test immunologique fécal', 'V', 2, '0', '0', ''),
    (16, 7, 'Coloscopie systématique', 'F', 0, '0', '0', ''),
    (17, 8, 'Rubéole', 'V', 2, '0', '0', ''),
    (18, 8, 'Fièvre jaune', 'F', 0, '0', '0', '');

INSERT INTO reponse_qroc VALUES
    (1, 2, 1, 1, 2, '0', 'Syndrome coronarien aigu', 'Infarctus du myocarde', '',
     'SYNDROME CORONARIEN', 'INFARCTUS', ''),
    (2, 2, 2, 1, 2, '0', 'Aspirine', 'Acide acétylsalicylique', 'Kardégic',
     'ASPIRINE', 'ACETYLSALICYLIQUE', 'KARDEGIC');

INSERT INTO dossier_isole VALUES
    (11, 1, 'Série 1', 'ready', 0),
    (12, 1, 'Série 2', 'lock', 0),
    (13, 2, 'Série 1', 'ready', 0),
    (14, 2, 'Série 2', 'lock', 0);

INSERT INTO question_isole VALUES
    (101, 11, 'Parmi ces facteurs, lesquels sont des facteurs de risque cardiovasculaire ?', 'QCM', '',
     'Le groupe sanguin n''est pas un facteur de risque.', ''),
    (102, 11, 'Quel traitement proposez-vous en première intention dans une HTA essentielle ?', 'QCM', '',
     'Les règles hygiéno-diététiques accompagnent toujours le traitement.', ''),
    (103, 12, 'Quel signe évoque une péricardite ?', 'QCM', '', '', ''),
    (104, 13, 'Quel est le rôle de la prévention primaire ?', 'QCM', '', '', ''),
    (105, 14, 'Quelle est la définition de l''incidence ?', 'QCM', '', '', '');

INSERT INTO reponse_isole_qcm VALUES
    (101, 101, 'Tabagisme', 'V', 1, '0', '0', ''),
    (102, 101, 'Hypertension artérielle', 'V', 1, '0', '0', ''),
    (103, 101, 'Groupe sanguin O', 'F', -1, '0', '0', ''),
    (104, 101, 'Diabète', 'V', 1, '0', '0', ''),
    (105, 102, 'Règles hygiéno-diététiques', 'V', 1, '1', '0', ''),
    (106, 102, 'Inhibiteur de l''enzyme de conversion', 'V', 2, '0', '0', ''),
    (107, 102, 'Diurétique de l''anse', 'F', 0, '0', '1', ''),
    (108, 103, 'Douleur soulagée par l''antéflexion', 'V', 2, '0', '0', ''),
    (109, 103, 'Douleur calmée par la trinitrine', 'F', 0, '0', '0', ''),
    (110, 104, 'Éviter l''apparition d''une maladie', 'V', 2, '0', '0', ''),
    (111, 104, 'Traiter les complications', 'F', 0, '0', '0', ''),
    (112, 105, 'Nombre de nouveaux cas pendant une période', 'V', 2, '0', '0', ''),
    (113, 105, 'Nombre de cas présents à un instant donné', 'F', 0, '0', '0', '');

COMMIT;
