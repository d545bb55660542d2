#!/usr/bin/env bash
# The start command. Installs the Firestore stand-in's npm packages when missing, starts the
# stand-in on port 8080 (FIRESTORE_PORT sets another) when nothing answers there and leaves it
# running after the program ends, so the cloud data lasts between starts (log: out/firestore.log).
# Then compiles what changed and starts the program (com.garririo.Start) from the repository root.
set -euo pipefail
cd "$(dirname "$0")/.."

PORT=${FIRESTORE_PORT:-8080}
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; }

if [ ! -d stubs/firestore/node_modules ]; then
    (cd stubs/firestore && npm ci --no-audit --no-fund)
fi

if ! answers; then
    mkdir -p out
    FIRESTORE_PORT=$PORT nohup node stubs/firestore/server.js > out/firestore.log 2>&1 &
    server=$!
    for _ in $(seq 1 60); do
        answers && break
        if ! kill -0 "$server" 2>/dev/null; then cat out/firestore.log; exit 1; fi
        sleep 0.5
    done
    answers || { echo "The Firestore stand-in did not answer on port $PORT"; exit 1; }
fi

# The program takes the stand-in's host from info/settings.properties unless another port was set.
host=""
if [ -n "${FIRESTORE_PORT:-}" ]; then host="-DFS_HOST=localhost:$PORT "; fi

# exec:exec runs in 001_garririo only (the other modules skip it) with the reactor's classpath.
exec mvn -q -B test-compile org.codehaus.mojo:exec-maven-plugin:exec \
    -pl 001_garririo -am -Dmaven.test.skip=true -Dexec.skip=true \
    -Dexec.executable=java -Dexec.workingdir="$PWD" \
    -Dexec.args="${host}-classpath %classpath com.garririo.Start"
