#!/usr/bin/env bash
# The start command: builds if needed, then runs the app under Robolectric against stubs/server
# (src/test/java/com/example/sadas/StartApp.kt) and follows the steps given as arguments, e.g.
#   ./start.sh "click llAgree" "wait 2000" "tap 每日一句" "click llUserTabContainer" back
# printing the top activity and the texts on screen after each, with screenshots in target/screens/.
cd "$(dirname "$0")"
steps=$(printf '%s;' "$@")
skip=
# the main sources are compiled again only when they or the R classes changed since the last compile
if [ -d target/aar-files ] && python3 build/prepare.py target >/dev/null; then
  sum=$(cat pom.xml $(find target/src target/generated-sources/r -type f | sort) | md5sum)
  [ "$sum" = "$(cat target/compiled.sum 2>/dev/null)" ] && skip='-Dmaven.main.skip=true -Dkotlin.main.phase=none'
fi
touch target/start.begin 2>/dev/null
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "-Dsteps=$steps" $skip
rc=$?
if [ -z "$skip" ] && [ target/test-classes/com/example/sadas/StartApp.class -nt target/start.begin ]; then
  cat pom.xml $(find target/src target/generated-sources/r -type f | sort) | md5sum > target/compiled.sum
fi
exit $rc
