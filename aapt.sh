#!/bin/sh
# Runs in generate-sources (exec-maven-plugin). Input: target/deps.txt (dependency:build-classpath).
# Unpacks every AAR, puts its classes into target/classes, compiles app + library resources
# with aapt 1 into target/app.ap_ and writes R.java files to target/gen (a source root, see pom.xml).
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
RES= PKGS=
for f in $(tr ':' ' ' < deps.txt); do
  case $f in *.aar) ;; *) continue ;; esac
  d=aar/$(basename $f .aar)
  unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d classes; done
  [ -d $d/res ] && RES="$RES -S $d/res"
  [ -s $d/R.txt ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay --extra-packages ${PKGS#:} \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_
# The Appodeal stand-in (stubs/appodeal) is compiled with the app
cp -r ../stubs/appodeal/. gen/
