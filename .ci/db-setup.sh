#!/bin/sh
# Installs MariaDB from Debian's packages, starts it, and creates the database, user and
# password that zws.database.DBTest and the database tests use (designstate / DesignState).
# Run as root on a Debian machine before the tests or DBTest.
set -e
if ! command -v mysqld >/dev/null 2>&1 && ! command -v mariadbd >/dev/null 2>&1; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
if ! mysqladmin ping >/dev/null 2>&1; then
  service mariadb start || service mysql start || (mysqld_safe >/dev/null 2>&1 &)
  for i in $(seq 1 30); do
    mysqladmin ping >/dev/null 2>&1 && break
    sleep 1
  done
fi
mysql -u root <<'SQL'
CREATE DATABASE IF NOT EXISTS designstate;
CREATE USER IF NOT EXISTS 'DesignState'@'localhost' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
CREATE USER IF NOT EXISTS 'DesignState'@'127.0.0.1' IDENTIFIED BY 'PASSWORD_PLACEHOLDER';
GRANT ALL PRIVILEGES ON designstate.* TO 'DesignState'@'localhost';
GRANT ALL PRIVILEGES ON designstate.* TO 'DesignState'@'127.0.0.1';
FLUSH PRIVILEGES;
SQL
