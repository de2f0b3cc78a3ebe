#!/usr/bin/env bash
# Unpacks the AARs given; links their resources and the app's with aapt.
set -e
t=target/aar; rm -rf $t; mkdir -p $t/r; S=(-S src/main/res); P=
for a in "$@"; do
  d=$t/$(basename $a); unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] || continue
  find $d/res -name '*.xml' -exec sed -i -e /android:lStar/d -e 's/<id /<item type="id" /' {} +
  S+=(-S $d/res); P+=:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -fm --auto-add-overlay --extra-packages ${P#:} -M src/main/AndroidManifest.xml "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J $t/r -F target/res.apk
javac -nowarn -d target/classes $(find $t/r -name '*.java')
