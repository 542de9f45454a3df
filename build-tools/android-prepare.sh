#!/bin/bash
# Usage: android-prepare.sh <basedir> <build dir>   (run by Maven in generate-sources)
# 1. explode every AAR copied by maven-dependency-plugin (<build dir>/aar/{main,test}/*.aar)
# 2. unzip classes.jar + libs/*.jar into <build dir>/classes (main) or <build dir>/test-classes (test)
# 3. normalise library res for Debian aapt 1 / API 29 framework-res.apk
# 4. aapt package: app res + all AAR res -> <build dir>/resources.ap_ and R.java for every package
# 5. copy src/main/java to <build dir>/main-java, less the files that stay out of the build (see README)
set -euo pipefail
B=$1; T=$2; A=$T/aar; X=$A/exploded
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# nothing stale from an earlier run may reach kapt or Hilt (its processed-root markers live in classes/)
rm -rf "$X" "$T/generated-sources/r" "$T/classes" "$T/generated-sources/kapt" "$T/kaptStubs"
mkdir -p "$X" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
explode() {  # $1 = dir of *.aar, $2 = class output dir
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    [ "$2" != "$T/classes" ] && [ -e "$A/main/$(basename "$f")" ] && continue   # already a main AAR
    d=$X/$(basename "$f" .aar); mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
    done
    echo "$d" >> "$X/$(basename "$1").list"
  done
}
explode "$A/main" "$T/classes"
explode "$A/test" "$T/test-classes"

RES_ARGS=(); PKGS=(com.sdk.getidlib); RES_DIRS=()
while read -r d; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
  [ -d "$d/res" ] || continue
  # API 31+ qualifiers reference android:lStar, @android:color/system_* ... unknown to the API 29 framework-res.apk
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  RES_ARGS+=(-S "$d/res"); RES_DIRS+=("$d/res")
done < <(cat "$X/main.list" "$X/test.list" 2>/dev/null)

python3 "$B/build-tools/aapt1_normalize.py" "$B/src/main/res" "${RES_DIRS[@]}"
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --non-constant-id -0 tflite \
  -M "$B/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$B/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" --output-text-symbols "$T/generated-sources"
# androidx.core's compiled code reads R.styleable.ColorStateListItem_android_lStar: alias it to app:lStar's index
find "$T/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);/&\n\1public static \2int ColorStateListItem_android_lStar = \3;/' {} +

# The filtered copy that the compilers read. Left out: the checked-in Hilt/Dagger files (kapt makes them anew),
# the checked-in library R files (aapt's complete ones win; the app's own R.java wins over aapt's),
# and the files named in build-tools/excluded.txt.
rm -rf "$T/main-java"; cp -a "$B/src/main/java" "$T/main-java"
( cd "$T/main-java" && find . \( -name '*_HiltComponents.java' -o -name '*_ComponentTreeDeps.java' -o -name '*_GeneratedInjector.java' \
    -o -name '*_HiltModules.java' -o -name '*_HiltModules_*.java' -o -name '*_Factory.java' -o -name '*Module_*Factory.java' \) -delete )
( cd "$B/src/main/java" && find . -name R.java ) | while read -r r; do
  pkg=$(dirname "${r#./}" | tr / .)
  if [ "$pkg" = com.raldalor.platform ]; then rm -f "$T/generated-sources/r/$r"; else rm -f "$T/main-java/$r"; fi
done
{ grep -v '^\s*\(#\|$\)' "$B/build-tools/excluded.txt" || true; } | while read -r f _; do rm -rf "$T/main-java/$f"; done
