#!/bin/sh
# Puts the classes of each AAR on the class path and makes R and the resource APK with aapt.
# Called by the pom at generate-sources, with the framework resource APK as its argument.
set -e
mkdir -p target/aar target/classes target/generated-sources/r
res=""
pkgs="rd"
for a in target/aars/*.aar; do
  d=target/aar/$(basename "$a" .aar)
  rm -rf "$d"
  mkdir -p "$d"
  unzip -q -o "$a" -d "$d"
  # unzip ends with 11 on a classes.jar that holds nothing but META-INF (support-v4 has one)
  if [ -f "$d/classes.jar" ]; then
    unzip -q -o "$d/classes.jar" -d target/classes -x 'META-INF/*' || [ $? -eq 11 ]
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $res \
  -I "$1" -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$pkgs"
