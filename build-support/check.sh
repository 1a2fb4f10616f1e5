#!/usr/bin/env bash
# Lists the compile errors of every source file, excluded or not, without stopping at the first compiler:
# Kotlin errors from the Maven build (kotlinc sees all Java sources), then javac over all .java files
# (Java files that use Kotlin classes see them only once kotlinc passes).
# Writes target/check/kotlin-errors.txt and target/check/java-errors.txt (paths relative to the repo).
#   build-support/check.sh [-o]   (-o: Maven offline)
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/check; mkdir -p "$out"; : > "$out/none.txt"
MAVEN_OPTS="${MAVEN_OPTS:--Xmx2500m}" mvn -B -ntp ${1:-} compile -Dexcluded.sources="$PWD/$out/none.txt" > "$out/mvn.log" 2>&1
grep -E '^\[ERROR\] (file:|e: )' "$out/mvn.log" | sed -E 's#^\[ERROR\] (e: )?(file://)?'"$PWD"'/target/src-main/#src/#' | sort -u > "$out/kotlin-errors.txt"
[ -s target/cp.txt ] || mvn -B -ntp -q ${1:-} dependency:build-classpath -Dmdep.outputFile="$PWD/target/cp.txt" >/dev/null
find target/src-main -name '*.java' > "$out/java-files.txt"
rm -rf "$out/jclasses"; mkdir -p "$out/jclasses"
javac -J-Xmx2500m -processorpath "$(tr ':' '\n' < target/cp.txt | grep /lombok- | head -1)" -XDshould-stop.ifError=FLOW -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d "$out/jclasses" \
  -cp "target/classes:$(cat target/cp.txt)" @"$out/java-files.txt" 2>&1 \
  | sed -E 's#^target/src-main/#src/#' > "$out/java-errors.txt"
echo "kotlin: $(grep -c . "$out/kotlin-errors.txt") errors in $(cut -d: -f1 "$out/kotlin-errors.txt" | sort -u | grep -c .) files;" \
     "java: $(grep -cE '^src/.*: error:' "$out/java-errors.txt") errors in $(grep -E '^src/.*: error:' "$out/java-errors.txt" | cut -d: -f1 | sort -u | grep -c .) files"
echo "(src/<path> is src/main/java/<path> or stubs/<path>)"
