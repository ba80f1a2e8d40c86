#!/usr/bin/env bash
# Creates the Mobee database afresh: schema.sql, then every seed*.sql beside this file in name order.
# Usage: setup.sh [database]   (default mobee; MariaDB on 127.0.0.1:3306, user root, no password)
set -euo pipefail
db=${1:-mobee}
here=$(cd "$(dirname "$0")" && pwd)
mysql -h127.0.0.1 -uroot -e "DROP DATABASE IF EXISTS \`$db\`; CREATE DATABASE \`$db\` CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci"
cat "$here/schema.sql" "$here"/seed*.sql | mysql -h127.0.0.1 -uroot "$db"
