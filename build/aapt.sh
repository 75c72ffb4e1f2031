#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class path, their res/ to aapt),
# then runs Debian's aapt to make R.java and the resource apk, and names them for Robolectric.
# Usage: aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-aars/classes" "$target/generated-sources/r"

unpack() { # <aar> <dir> <classes dir>
  rm -rf "$2"; mkdir -p "$2"; unzip -q -o "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$3" || [ $? -eq 11 ]; fi
  done
  return 0
}

resdirs=(); packages=(com.lanlevio.edrive ai.api com.ad4screen.sdk)
for aar in "$target"/aars/*.aar; do
  dir="$target/aars/$(basename "$aar" .aar)"
  unpack "$aar" "$dir" "$target/classes"
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && resdirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && unpack "$aar" "$target/test-aars/$(basename "$aar" .aar)" "$target/test-aars/classes"
done

ownres=(-S "$root/src/main/res")
[ -d "$root/stubs/res" ] && ownres+=(-S "$root/stubs/res")
mkdir -p "$root/src/main/res" "$root/src/main/assets"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'fr.lanlevio.auchandrive' | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${ownres[@]}" "${resdirs[@]}" -A "$root/src/main/assets" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
