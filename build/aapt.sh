#!/usr/bin/env bash
# Unpack AARs copied by maven-dependency-plugin, put their classes on the class path,
# run aapt (v1) to make R.java (app + every library package) and the resource APK,
# and write Robolectric's com/android/tools/test_config.properties.
# Usage: aapt.sh <basedir> <buildDir>
set -euo pipefail
BASE=$1; OUT=$2
AAR=$OUT/aar; GEN=$OUT/generated-sources/r; FW=${ANDROID_JAR:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$GEN"; mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"
RES=(-S "$BASE/src/main/res"); PKGS=()
# resources of the library stand-ins (stubs/) sit beside them
[ -d "$BASE/stubs/libs/res" ] && RES+=(-S "$BASE/stubs/libs/res")
for f in "$AAR"/*.aar; do
  d=${f%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$f")
  # library classes go straight into target/classes: on the compile and test class path
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$OUT/classes" && jar xf "$j"); done
  # androidx core repeats the support library's attributes in other formats: its classes only
  case "$d" in */androidx.core.core) ;; *) [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res");; esac
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && PKGS+=("$p")
done
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
if [ "${AAPT:-aapt}" = aapt2 ]; then   # fallback for AARs whose res only aapt2 understands
  FLAT=$OUT/aapt2-flat; rm -rf "$FLAT"; mkdir -p "$FLAT"; R2=()
  for ((i=${#RES[@]}-1; i>0; i-=2)); do   # aapt2: last -R wins, so libraries first, app last
    aapt2 compile --dir "${RES[i]}" -o "$FLAT/$i.zip"; R2+=(-R "$FLAT/$i.zip"); done
  aapt2 link --auto-add-overlay --no-version-vectors -I "$FW" --manifest "$BASE/src/main/AndroidManifest.xml" \
    "${R2[@]}" "${ASSETS[@]}" --java "$GEN" --extra-packages "$EXTRA" -o "$OUT/resources.ap_"
else
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
    -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
    -F "$OUT/resources.ap_"
fi
# com.mirotro.app.Manifest is committed: keep aapt's copy off the source path
rm -f "$GEN/com/mirotro/app/Manifest.java"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
P
