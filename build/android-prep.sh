#!/usr/bin/env bash
# Generate R.java (app + every AAR package) and the binary resource APK that Robolectric loads.
# Input: target/aar-files/*.aar from maven-dependency-plugin:copy-dependencies (includeTypes=aar).
# usage: aapt.sh <basedir> <framework-res.apk> [app package]
set -euo pipefail
base=${1:-.}; fw=${2:-/usr/share/android-framework-res/framework-res.apk}
T=$base/target; out=$T/generated-sources/aapt; apk=$T/aapt/resources.ap_
rm -rf "$out"; mkdir -p "$out" "$T/aapt" "$T/test-classes/com/android/tools"
# unpack each .aar (copied by maven-dependency-plugin:copy-dependencies) once
for f in "$T"/aar-files/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  # AAR classes straight into target/classes: then kotlinc, javac and surefire all see them
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*' -d "$T/classes"
  done
done
# public attrs of the framework aapt links against (API 29 for Debian's framework-res)
[ -s "$T/aapt/fw-attrs.txt" ] || aapt dump resources "$fw" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z_0-9]+' | sed 's#.*android:attr/##' | sort -u > "$T/aapt/fw-attrs.txt"
S=(); pk=()
# libraries that override others' resources go first (aapt: first -S wins)
dirs=$(ls -d "$T"/aar/*/ | awk '{p=0} /\/material-[0-9]/{p=1} /appcompat-[0-9]/{p=2} /appcompat-resources/{p=3} {print p, $0}' | sort -k1,1nr -k2 | cut -d' ' -f2)
for d in $dirs; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  # the old support libraries (28.0.0) serve only the older program; their resources clash with androidx's
  case "$d" in *-28.0.0/) continue;; esac
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pk+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ "$d/res1" -nt "$d/res" ] || python3 "$base/build/aapt1-sanitize.py" "$T/aapt/fw-attrs.txt" "$d/res" "$d/res1"
    S+=(-S "$d/res1")
  fi
done
extra=$(printf '%s\n' "${pk[@]}" | sort -u | paste -sd: -)
# aapt needs an AndroidManifest.xml; the app one doubles as Robolectric's merged manifest
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${S[@]}" \
  -I "$fw" -J "$out" -F "$apk" ${AAPT_EXTRA:-}
# the other packages' R classes extend the app's (small sources instead of a full copy each)
python3 "$base/build/r-split.py" "$out" "${3:-probe.app}" "$extra" "$T/src/main"
# re-add API 30+ framework attrs (android:lStar ...) that aapt1 cannot see to R.styleable
python3 "$base/build/r-patch.py" "$T/aapt/fw-attrs.txt" "$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" "$T/aar" "$out"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=${3:-probe.app}
PROPS
echo "aapt: $(printf '%s\n' "${pk[@]}" | sort -u | wc -l) packages, $(( ${#S[@]} / 2 )) res dirs -> $apk"
# second program (de.seltato): its own resource table, target/aapt/seltato.ap_, for its own Robolectric
# configuration. It holds src/seltato/res (first: its names win) over the same resources as the main table, and every
# id of the main table stays the same there (public.xml made from the main table): the androidx/appcompat R classes
# compiled from the main run then name the same resources in both tables. Only de/seltato R classes join the sources
# (de.seltato.tvnow's R in full, the other two of its packages extend it).
if [ -d "$base/src/seltato/res" ]; then
  so=$T/aapt/seltato-gen; pin=$T/aapt/seltato-pin; rm -rf "$so" "$pin"; mkdir -p "$so" "$pin/values"
  { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
    aapt dump resources "$apk" | sed -nE 's#^ +spec resource (0x7f[0-9a-f]+) [^:]+:([a-z-]+)/([^:]+):.*#  <public type="\2" name="\3" id="\1"/>#p'
    echo '</resources>'; } > "$pin/values/public.xml"
  # ids made by @+id in layouts and drawables aapt cuts out of inline <aapt:attr> exist only after the check of
  # public.xml: the ids are declared beforehand, the cut-out drawables keep whatever id aapt gives them
  grep -o 'type="id" name="[^"]*"' "$pin/values/public.xml" | sed 's#.*name="\(.*\)"#  <item type="id" name="\1"/>#' |
    { echo '<resources>'; cat; echo '</resources>'; } > "$pin/values/ids_pinned.xml"
  seltato_aapt() { aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/seltato/AndroidManifest.xml" -S "$base/src/seltato/res" -S "$pin" -S "$base/src/main/res" "${S[@]}" \
    -I "$fw" -J "$so" -F "$T/aapt/seltato.ap_" ${sa[@]+"${sa[@]}"}; }
  # its assets (src/seltato/assets: stand-ins for files of outside SDKs that the program reads from its assets)
  sa=(); [ -d "$base/src/seltato/assets" ] && sa=(-A "$base/src/seltato/assets")
  if ! seltato_aapt 2> "$T/aapt/seltato-aapt.log"; then
    grep -o 'Public symbol [a-z]*/[^ ]* declared' "$T/aapt/seltato-aapt.log" | awk '{print $3}' | sort -u > "$T/aapt/seltato-undefined.txt"
    grep -v -F -f <(sed 's#\(.*\)/\(.*\)#type="\1" name="\2"#' "$T/aapt/seltato-undefined.txt") "$pin/values/public.xml" > "$T/aapt/seltato-public.tmp"
    mv "$T/aapt/seltato-public.tmp" "$pin/values/public.xml"
    seltato_aapt
  fi
  rm -rf "$out/de/seltato"; mkdir -p "$out/de/seltato/tvnow"
  sed -E 's/public static final class (\w+) \{/public static class \1 {/' "$so/de/seltato/tvnow/R.java" > "$out/de/seltato/tvnow/R.java"
  # aapt 1 has no navigation type: the graphs stand in res/xml (root <navigation>) and R.navigation names them
  nav=$(grep -l '<navigation[[:space:]>]' "$base"/src/seltato/res/xml/*.xml 2>/dev/null | xargs -r -n1 basename | sed 's/\.xml$//')
  if [ -n "$nav" ]; then
    sed -i '$d' "$out/de/seltato/tvnow/R.java"
    { echo "  public static class navigation {"; for g in $nav; do echo "    public static final int $g = xml.$g;"; done; echo "  }"; echo "}"; } >> "$out/de/seltato/tvnow/R.java"
  fi
  for p in everest videoplayer utils videoplayer.plugins.primetime; do
    mkdir -p "$out/de/seltato/${p//.//}"
    { echo "package de.seltato.$p;"; echo "public final class R {"
      grep -oE '^    public static final class \w+' "$so/de/seltato/tvnow/R.java" | awk '{print $5}' | sort -u |
        sed -E 's/(.*)/  public static final class \1 extends de.seltato.tvnow.R.\1 {}/'
      echo "}"; } > "$out/de/seltato/${p//.//}/R.java"
  done
  echo "aapt (de.seltato): -> $T/aapt/seltato.ap_"
fi
