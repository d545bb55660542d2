#!/usr/bin/env bash
# The test command. Installs the Firestore stand-in's npm packages when missing, starts the stand-in
# on port 8080 when nothing answers there, runs `mvn -B test` (under xvfb-run when there is no
# DISPLAY) and stops the stand-in it started, also when the tests fail.
set -euo pipefail
cd "$(dirname "$0")/.."

PORT=8080
answers() { (exec 3<>"/dev/tcp/127.0.0.1/$PORT") 2>/dev/null; }

if [ ! -d stubs/firestore/node_modules ]; then
    (cd stubs/firestore && npm ci --no-audit --no-fund)
fi

if ! answers; then
    mkdir -p out
    FIRESTORE_PORT=$PORT node stubs/firestore/server.js > out/firestore.log 2>&1 &
    server=$!
    trap 'kill "$server" 2>/dev/null || true' EXIT
    trap 'exit 1' INT TERM
    for _ in $(seq 1 60); do
        answers && break
        if ! kill -0 "$server" 2>/dev/null; then cat out/firestore.log; exit 1; fi
        sleep 0.5
    done
    answers || { echo "The Firestore stand-in did not answer on port $PORT"; exit 1; }
fi

if [ -z "${DISPLAY:-}" ]; then
    xvfb-run -a mvn -B test
else
    mvn -B test
fi
