#!/usr/bin/env bash
# Unpacks the app's AARs, then runs Debian's aapt over the app's and the AARs' resources: it
# writes com.vallenia.R and each library's R to target/generated-sources/r, and the resource
# package that Robolectric loads to target/vallenia.ap_.
set -euo pipefail
framework=$1
bash build/unpack.sh target/aar target/classes
args=() packages=()
for dir in target/aar/*/; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && args+=(-A "$dir/assets")
  if [ -f "$dir/AndroidManifest.xml" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" -I "$framework" --extra-packages "$extra" -F target/vallenia.ap_
