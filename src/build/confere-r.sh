#!/bin/sh
# The given R.java stays the compiled R: every resource that aapt numbers must carry there the
# same name and number. Usage: confere-r.sh <given R.java> <aapt's R.java>
r() {
	awk '/static final class/ { c = $5 }
	/static final int/ { s = $0; sub(/.*static final int[ \t]*/, "", s); sub(/;.*/, "", s); gsub(/[ \t]/, "", s)
		split(s, a, "="); v = a[2]; if (v !~ /^0x/) v = sprintf("0x%08x", v); print c "." a[1] "=" v }' "$1" | sort
}
r "$1" > "$2.dado"
r "$2" > "$2.aapt"
comm -13 "$2.dado" "$2.aapt" > "$2.diferente"
if [ -s "$2.diferente" ]; then
	echo "R de aapt difere do R.java dado:"
	cat "$2.diferente"
	exit 1
fi
