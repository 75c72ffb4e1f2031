#!/bin/sh
# Makes the TLS material of the stand-in server (stubs/test/standin) into <outdir>:
#   standin-server.p12  PKCS12 keystore, alias "standin": key pair and self-signed certificate whose
#                       SAN lists every host name of stubs/hosts (and 127.0.0.1)
#   standin-trust.p12   PKCS12 trust store holding that certificate (javax.net.ssl.trustStore)
# Password of both stores: standin. Does nothing when both files are newer than stubs/hosts.
# Usage: build/certs.sh <outdir>
set -e
if [ $# -ne 1 ]; then
    echo "usage: $0 <outdir>" >&2
    exit 2
fi
here=$(cd "$(dirname "$0")" && pwd)
hosts="$here/../stubs/hosts"
out=$1
server="$out/standin-server.p12"
trust="$out/standin-trust.p12"
pass=standin

if [ -f "$server" ] && [ -f "$trust" ] && [ "$server" -nt "$hosts" ] && [ "$trust" -nt "$hosts" ]; then
    exit 0
fi
mkdir -p "$out"
san=$(awk '!/^[ \t]*#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' "$hosts")
san="${san}ip:127.0.0.1"

rm -f "$server" "$trust" "$out/standin.cer"
keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=stand-in server" -ext "SAN=$san" \
    -keystore "$server" -storetype PKCS12 -storepass "$pass" -keypass "$pass" >/dev/null 2>&1
keytool -exportcert -alias standin -keystore "$server" -storetype PKCS12 -storepass "$pass" \
    -file "$out/standin.cer" >/dev/null 2>&1
keytool -importcert -noprompt -alias standin -file "$out/standin.cer" \
    -keystore "$trust" -storetype PKCS12 -storepass "$pass" >/dev/null 2>&1
rm -f "$out/standin.cer"
echo "stand-in certificate made in $out"
