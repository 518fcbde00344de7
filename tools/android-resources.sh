#!/bin/sh
# Unpacks the AARs that Maven copied to target/android/aar, merges their classes into
# target/android/aar-classes.jar, and makes R.java (one R class per library package, ids shared)
# and the resources package target/android/resources.ap_ with Debian's aapt 1.
# aapt 1 reads the library resources after three text fixes (see ../shared/ANDROID-BUILD.md).
set -e
out=target/android
aars=$out/aar
if [ ! -f $out/aar-classes.jar ] || [ -n "$(find $aars -maxdepth 1 -name '*.aar' -newer $out/aar-classes.jar)" ]; then
  rm -rf $out/classes
  mkdir -p $out/classes
  for aar in $aars/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d"
    (cd "$d" && jar xf "../$(basename "$aar")")
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    if [ -f "$d/classes.jar" ]; then (cd $out/classes && jar xf "../aar/$(basename "$d")/classes.jar"); fi
  done
  rm -rf $out/classes/META-INF
  jar cf $out/aar-classes.jar -C $out/classes .
fi
resdirs=""
packages=""
for d in $aars/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls "${d}res")" ]; then resdirs="$resdirs -S ${d}res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  packages="$packages:$p"
done
rm -rf $out/r && mkdir -p $out/r
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res $resdirs --auto-add-overlay \
  --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J $out/r -F $out/resources.ap_
