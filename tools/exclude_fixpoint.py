#!/usr/bin/env python3
"""Rewrites exclude.txt so that it names exactly the first-commit files that do not compile.

Starts from nothing excluded and compiles (offline Maven); every source file that an error names
is excluded, and the compile runs again, until it passes. Kotlin errors come first, javac's once
Kotlin compiles. Patterns that exclude.txt names under '# kept' stay excluded as they are.

Usage: python3 tools/exclude_fixpoint.py [BUILD_DIR]   (default: target)
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "exclude.txt")
BUILD = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
WORK = os.path.join(BUILD, "exclude-work.txt")
SRC = os.path.join(BUILD, "app-src") + "/"
ERROR = re.compile(r"^\[ERROR\] (?:file://)?" + re.escape(SRC) + r"([^:]+\.(?:kt|java))[:]")
HEADER = ("# First-commit files (relative to src/main/java) that do not compile yet; both compilers\n"
          "# skip them. Rewritten by tools/exclude_fixpoint.py. Lines after '# kept' stay as they are.\n")


def kept_lines():
    if not os.path.exists(LIST):
        return []
    lines = open(LIST, encoding="utf-8").read().splitlines()
    return lines[lines.index("# kept"):] if "# kept" in lines else []


def main():
    kept = kept_lines()
    kept_patterns = [l for l in kept if l and not l.startswith("#")]
    excluded = set()
    java_src = os.path.join(ROOT, "src", "main", "java")
    for round_no in range(1, 100):
        os.makedirs(os.path.dirname(WORK), exist_ok=True)
        with open(WORK, "w", encoding="utf-8") as f:
            f.write("\n".join(sorted(excluded) + kept_patterns) + "\n")
        run = subprocess.run(["mvn", "-B", "-o", "compile", f"-Dexclude.list={WORK}", f"-Dbuild.dir={BUILD}",
                              "-Djavac.maxerrs=100000"],
                             cwd=ROOT, capture_output=True, text=True)
        failing = set()
        for line in run.stdout.splitlines():
            m = ERROR.match(line)
            if m:
                failing.add(m.group(1))
        new = {f for f in failing if os.path.exists(os.path.join(java_src, f))}
        print(f"round {round_no}: {len(failing)} failing files, {len(new - excluded)} newly excluded", flush=True)
        if run.returncode == 0:
            break
        if not new - excluded:
            print(run.stdout[-5000:])
            sys.exit("the build fails outside the first commit's files")
        excluded |= new
    with open(LIST, "w", encoding="utf-8") as f:
        f.write(HEADER + "".join(p + "\n" for p in sorted(excluded)) + ("\n".join(kept) + "\n" if kept else ""))
    print(f"{len(excluded)} files excluded")


if __name__ == "__main__":
    main()
