#!/bin/bash
# Developer aid: compiles every source of src/main/java (left-out files too), stubs/java and R with
# javac, without touching the build's output, and prints the errors of the files whose path contains
# one of the given words (all errors when none is given). Run `mvn -q compile` once first (for R and
# the unpacked AAR classes); -Dbuild.dir=DIR there goes with BUILD_DIR=DIR here.
ROOT=$(cd "$(dirname "$0")/.." && pwd); T=${BUILD_DIR:-$ROOT/target}
[ -f "$T/classpath.txt" ] || (cd "$ROOT" && mvn -q dependency:build-classpath -Dmdep.outputFile="$T/classpath.txt" -Dbuild.dir="$T" >/dev/null)
OUT=$(mktemp -d); trap 'rm -rf "$OUT"' EXIT
find "$ROOT/src/main/java" "$ROOT/stubs/java" "$T/generated-sources/r" -name '*.java' > "$OUT/files"
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -proc:none -d "$OUT/classes" -sourcepath "$OUT/none" \
  -cp "$T/classes:$(cat "$T/classpath.txt")" @"$OUT/files" > "$OUT/log" 2>&1
if [ $# -eq 0 ]; then cat "$OUT/log"; else
  pat=$(printf '%s\n' "$@" | paste -sd'|'); awk -v p="$pat" '/^\/.*\.java:[0-9]+: (error|warning)/{show = ($0 ~ p)} show' "$OUT/log"
fi
grep -E '^[0-9]+ errors?$' "$OUT/log" || true
