#!/usr/bin/env bash
# The start command: builds the app and its tests, then starts the app under Robolectric with the
# stand-in servers (com.lanlevio.auchandrive.start.AppConsole) and hands it stdin and stdout.
# Run as root (the stand-ins listen on 80 and 443) from anywhere: build/start.sh
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt >&2
# The pom's stub.jvm.args (hosts file, trust store) with its two properties filled in.
stub_args=$(sed -n 's:.*<stub.jvm.args>\(.*\)</stub.jvm.args>.*:\1:p' pom.xml \
  | sed -e "s:\${project.basedir}:$PWD:g" -e "s:\${stub.certs}:$PWD/target/stub-certs:g")
exec java -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true $stub_args \
  -cp "target/test-classes:target/classes:target/test-aars/classes:$(cat target/start-classpath.txt)" \
  com.lanlevio.auchandrive.start.AppConsole
