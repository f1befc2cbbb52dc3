#!/bin/bash
set -e
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/lib
T=target CAP=node_modules/@capacitor/android/capacitor/src/main
mkdir -p $T/aar
for a in $T/lib/*.aar; do unzip -qo $a -d $T/aar/$(basename $a .aar); done
for d in $T/aar/* $CAP src/main; do
  [ -d $d/res ] && aapt2 compile --dir $d/res -o $T/$((++i)).zip && RES="$RES -R $T/$i.zip"
done
awk -F'[ ;]+' '/ class /{t=$6} / int /{n=$5; if(t=="style")gsub("_",".",n); print "com.sylarex.ega_pino:" t "/" n " = " $7}' \
  src/main/java/com/sylarex/ega_pino/R.java > $T/ids.txt
aapt2 link -o $T/app.apk -I $T/lib/android-all-*.jar --manifest src/main/AndroidManifest.xml $RES --auto-add-overlay \
  --stable-ids $T/ids.txt -A src/main/assets -A $CAP/assets --java $T/gen --custom-package com.getcapacitor.android \
  --extra-packages $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/aar/*/AndroidManifest.xml | paste -sd:)
CP=$(ls $T/lib/*.jar $T/aar/*/classes.jar | tr '\n' :)
javac -d $T/classes -cp $CP $(find src/main/java src/test/java $CAP/java $T/gen -name '*.java')
java -cp $T/classes:src/test/resources:$CP org.junit.runner.JUnitCore com.sylarex.ega_pino.MainActivityTest
