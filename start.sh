#!/bin/sh
cd "$(dirname "$0")/target/bundles" || exit
list=$(ls *.jar | sed -E "s/.*/reference:file:&/;/(scr|equinox.common|equinox.event|core.runtime)-/s/$/@start/" | paste -sd,)
exec java -Dosgi.framework=file:$(ls org.eclipse.osgi-*.jar) -Dosgi.bundles=$list -Declipse.application=AlveTro.application -jar org.eclipse.equinox.launcher-*.jar -consoleLog
