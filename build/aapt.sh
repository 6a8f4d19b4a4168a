#!/bin/bash
# Unpacks the AAR libraries on the class path given as $1 into target/classes (the two apklib
# indicator sources into target/generated-sources/apklib), makes R.java and target/resources.apk
# (in the build directory $2) with Debian's aapt, and the server stand-in's keystore. Installs nothing: see .ci/run.
set -e
cd "$(dirname "$0")/.."
t=${2:-target}; res=(); pkgs=()
IFS=: read -ra cp <<< "$1"
for a in "${cp[@]}"; do
  d=$t/aar/$(basename "${a%.*}")
  rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  case $a in
    *.aar) [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
           for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done ;;
    *.apklib) mkdir -p $t/generated-sources/apklib/com/viewpagerindicator
              cp "$d"/src/com/viewpagerindicator/{CirclePageIndicator,PageIndicator}.java $t/generated-sources/apklib/com/viewpagerindicator/ ;;
  esac
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && res+=(-A "$d/assets")
  if [ -s "$d/R.txt" ] || [[ $a == *.apklib ]]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
rm -rf $t/classes/META-INF
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  -F $t/resources.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
[ -f $t/stub.p12 ] || keytool -genkeypair -alias stub -keyalg RSA -validity 3650 -dname CN=api-server.example \
  -ext SAN=dns:api-server.example,ip:127.0.0.1 -keystore $t/stub.p12 -storetype PKCS12 -storepass changeit -keypass changeit
