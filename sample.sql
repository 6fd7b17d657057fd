-- Sample schema for trying the program: departments, employees and projects joined by foreign
-- keys, offices (a foreign key, no rows) and notes (no keys at all).
DROP TABLE IF EXISTS projects, offices, employees, departments, notes;

CREATE TABLE departments (
    id   integer PRIMARY KEY,
    name varchar(40) NOT NULL
);

CREATE TABLE employees (
    id      integer PRIMARY KEY,
    name    varchar(40) NOT NULL,
    dept_id integer REFERENCES departments (id)
);

CREATE TABLE projects (
    id      integer PRIMARY KEY,
    title   varchar(40) NOT NULL,
    dept_id integer REFERENCES departments (id),
    lead_id integer REFERENCES employees (id)
);

CREATE TABLE offices (
    id      integer PRIMARY KEY,
    city    varchar(40),
    dept_id integer REFERENCES departments (id)
);

CREATE TABLE notes (
    written date,
    txt     varchar(80)
);

INSERT INTO departments VALUES (1, 'Sales'), (2, 'Research'), (3, 'Support');
INSERT INTO employees VALUES (10, 'Eleni', 1), (11, 'Nikos', 1), (12, 'Maria', 2),
    (13, 'Giorgos', 2), (14, 'Sofia', 3);
INSERT INTO projects VALUES (100, 'Catalogue', 1, 10), (101, 'Prototype', 2, 12),
    (102, 'Helpdesk', 3, 14), (103, 'Survey', 2, 13);
INSERT INTO notes VALUES ('2026-01-10', 'Move Support to the second floor'),
    ('2026-02-02', 'Yearly review');
