#!/bin/bash
# Unpacks the AARs; aapt compiles their res/ with the app's.
set -e
cd "$(dirname "$0")"
res="-S src/main/res"
for aar in target/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf $dir && unzip -q $aar -d $dir
    [ ! -f $dir/classes.jar ] || unzip -qo $dir/classes.jar -d target/classes
    [ ! -d $dir/res ] || res="$res -S $dir/res"
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
    -F target/resources.ap_ --extra-packages ${packages#:}
