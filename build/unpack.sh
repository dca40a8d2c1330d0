#!/usr/bin/env bash
# Unzips each AAR that copy-dependencies put in $1/<artifactId>/ in place, then unzips its
# classes.jar and libs/*.jar into $2, so javac, kotlinc and surefire all see them.
set -euo pipefail
aars=$1 out=$2
[ -d "$aars" ] || exit 0
mkdir -p "$out"
for dir in "$aars"/*/; do
  for aar in "$dir"*.aar; do
    [ -f "$aar" ] || continue
    unzip -qo "$aar" -d "$dir"
  done
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
done
exit 0
