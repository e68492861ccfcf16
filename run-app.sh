#!/usr/bin/env bash
# Starts the app on this machine: the ad server stand-in on 127.0.0.1, then the launcher activity
# under Robolectric (src/test/java/com/norravio/whousesmywifi/AppLauncher.java) with ApiClient's
# base URL setting pointed at it and loopback Wi-Fi details.
set -euo pipefail
cd "$(dirname "$0")"
PORT=${PORT:-8090}
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
java -cp "target/test-classes:$(cat target/test-classpath.txt)" adserver.AdServer stubs/adserver/ads.json "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false -Dadserver.url="http://127.0.0.1:$PORT"
