#!/usr/bin/env bash
# Makes the backend stand-in's self-signed certificate (called from pom.xml before the tests):
# <dir>/server.p12 holds its key for the server, <dir>/trust.p12 the certificate alone, which the test JVM
# trusts through -Djavax.net.ssl.trustStore. Its SubjectAltNames are the names in stubs/server/hosts.
set -euo pipefail
dir=$1 hosts=stubs/server/hosts pass=changeit
[ "$dir/trust.p12" -nt "$hosts" ] && exit 0
rm -rf "$dir" && mkdir -p "$dir"
san=$(grep -v '^#' "$hosts" | cut -d' ' -f2- | tr ' ' '\n' | grep . | sed 's/^/dns:/' | paste -sd,)
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.backend.example \
    -ext "SAN=$san" -ext BC=ca:false -storetype PKCS12 -keystore "$dir/server.p12" -storepass $pass -keypass $pass
keytool -exportcert -rfc -alias backend -keystore "$dir/server.p12" -storepass $pass -file "$dir/server.crt"
keytool -importcert -noprompt -alias backend -file "$dir/server.crt" -storetype PKCS12 \
    -keystore "$dir/trust.p12" -storepass $pass
