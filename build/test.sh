#!/bin/bash
# Builds and runs the tests. Robolectric's SDK 35 needs Java 21 or newer to run the tests; the build itself runs on Java 17.
set -e
cd "$(dirname "$0")/.."
JVM=$(ls -d /usr/lib/jvm/temurin-2[1-9]* /usr/lib/jvm/java-2[1-9]-openjdk* 2>/dev/null | head -1)
[ -n "$JVM" ] || { echo "no JDK 21+ under /usr/lib/jvm" >&2; exit 1; }
exec mvn -B test -Dtest.jvm="$JVM/bin/java" "$@"
