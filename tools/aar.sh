#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) from the project basedir.
# In:  target/aar-files.txt  (':'-separated .aar paths, from dependency:build-classpath includeTypes=aar)
#      target/jar-files.txt  (':'-separated .jar paths, compile+provided scope)
# Out: target/classes/**           classes.jar (+ libs/*.jar) of every AAR, unzipped
#      target/generated-sources/r  R.java for the app and for every library package
#      target/res.apk              binary resources for Robolectric (test_config.properties)
#      classpath.txt               one absolute path per line, for javac by hand
set -euo pipefail
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29, from Debian
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar" "$T/generated-sources/r" "$T/stub"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/stub/res/values"

RES=(); PKGS=(); CP=()
IFS=: read -r -a AARS < "$T/aar-files.txt" || true   # file has no final newline
for a in "${AARS[@]}"; do
  d="$T/aar/$(basename "$a" .aar)"
  mkdir -p "$d" && unzip -qq -o "$a" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$T/classes"
    CP+=("$(realpath "$j")")
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 links against the API 29 framework: drop API 30+ qualified folders (Material3 dynamic colours)
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]\(-.*\)?' -exec rm -rf {} +
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# Rewrite aapt2-only syntax that aapt v1 rejects.
perl - "$T"/aar/*/res <<'PERL'
use strict; use warnings; use File::Find;
my (%macro, @files);
find(sub { push @files, $File::Find::name if /\.xml$/ }, grep { -d } @ARGV);
for my $f (grep { m{/values[^/]*/[^/]+\.xml$} } @files) {      # <macro name="x">value</macro>
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
  $macro{$1} = $2 while $s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs;
}
for my $f (@files) {
  open my $h, '<', $f or die; local $/; my $s = <$h>; close $h; my $o = $s;
  $s =~ s{\s*<macro\s+name="[^"]+"\s*>.*?</macro>}{}gs;                              # drop macro defs
  1 while $s =~ s{\@macro/([\w.]+)}{$macro{$1} // die "unknown macro $1 in $f"}ge;   # inline @macro/x
  $s =~ s{<id(\s+name="[^"]+"\s*)/>}{<item type="id"$1/>}g;                          # <id name=".."/>
  $s =~ s{<id(\s+name="[^"]+"\s*)>\s*</id>}{<item type="id"$1/>}g;
  $s =~ s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;         # android: attr with format
  $s =~ s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
  $s =~ s{="\@id/}{="\@+id/}g unless $f =~ m{/values[^/]*/};                         # forward @id refs
  if ($s ne $o) { open my $w, '>', $f or die; print $w $s; close $w }
}
PERL

# androidx.core >= 1.7 declares <attr name="android:lStar"/> (API 31). Add it to a second "android"
# include package, with its real id (android.R.attr.lStar = 0x01010647 = 16844359).
cat > "$T/stub/AndroidManifest.xml" <<'XML'
<manifest package="android"/>
XML
cat > "$T/stub/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$T/stub/AndroidManifest.xml" -S "$T/stub/res" -F "$T/stub/android-stub.apk"

EXTRA=$(IFS=:; echo "app:${PKGS[*]}")
rm -f "$T/res.apk"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FW" -I "$T/stub/android-stub.apk" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/res.apk" 2>&1 \
  | { grep -v -e 'entry index(1607) is beyond type entryCount' -e 'entry count inconsistent' -e '^$' || true; }
[ -f "$T/res.apk" ] || { echo "aapt failed" >&2; exit 1; }
# aapt's R.java files are ~80% javadoc: strip comments so javac/kotlinc parse 17 MB instead of 77 MB
find "$T/generated-sources/r" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +

IFS=: read -r -a JARS < "$T/jar-files.txt" || true
printf '%s\n' "${JARS[@]}" "${CP[@]}" "$(realpath "$T/classes")" > classpath.txt
echo "aar.sh: ${#AARS[@]} AARs, ${#PKGS[@]} resource packages, R for $APP_PKG"
