#!/usr/bin/env bash
# The start: builds the app, then runs it under Robolectric with the stand-in server; type commands
# (screen, tap, type, enter, item, swipe, back, wait, grant, deny, result, push, quit) one a line. See standin/start/Start.java.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start-classpath.txt </dev/null >&2
exec java -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote --add-opens=java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" standin.start.Start
