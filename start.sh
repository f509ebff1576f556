#!/usr/bin/env bash
# The start command: builds if needed, then runs the app under Robolectric against stubs/server
# (src/test/java/com/example/sadas/StartApp.kt) and follows the steps given as arguments, e.g.
#   ./start.sh "click llAgree" "wait 2000" "tap 每日一句" "click llUserTabContainer" back
# printing the top activity and the texts on screen after each, with screenshots in target/screens/.
cd "$(dirname "$0")"
steps=$(printf '%s;' "$@")
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "-Dsteps=$steps"
