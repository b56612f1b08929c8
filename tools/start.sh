#!/usr/bin/env bash
# The start: runs the replacement web service (stubs/server) as its own process on this machine, then opens
# SplashActivity under Robolectric (the host) pointed at it, follows the screens the app opens and prints them.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8089}
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
java -cp "target/test-classes:$(cat target/cp.txt)" com.fensaria.stubserver.StubServer "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q surefire:test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.webPath="http://127.0.0.1:$port/"
