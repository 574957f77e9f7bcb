#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied to target/aar
# (classes into target/classes, res/ and package names for aapt), gathers the assets, and builds
# the resources apk and the library packages' R classes with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar/unpacked $T/assets $T/generated-sources/r
mkdir -p $T/aar/unpacked $T/classes $T/assets/chart.js/dist $T/generated-sources/r
res=() packages=()
for aar in $T/aar/*.aar; do
  dir=$T/aar/unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    # aapt v1 reads neither <id name=.../> nor a format on an attribute that the framework defines
    sed -i -e 's/<id name=/<item type="id" name=/' -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/' \
      "$dir"/res/values/values.xml 2>/dev/null || true
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # androidx.recyclerview's R is committed in src/main/java, its ids pinned in values/public.xml
  [ "$package" = androidx.recyclerview ] || packages+=("$package")
done
cp -r src/main/assets/. $T/assets/
unzip -q -p $T/aar/chartjs-3.9.1.jar META-INF/resources/webjars/chartjs/3.9.1/dist/chart.min.js \
  > $T/assets/chart.js/dist/chart.min.js
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A $T/assets -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ \
  -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
# the app's R is committed in src/main/java
rm -rf $T/generated-sources/r/bd
