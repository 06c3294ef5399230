#!/usr/bin/env python3
"""The Android part of the Maven build, run before the compilers (generate-sources).

1. Copies src/main/java, less the files that the exclude list names, and the library stand-ins
   under stubs/ (all but stubs/backend) into target/app-src, the one source root of both compilers.
2. Unpacks every AAR that Maven resolved (target/aars/main, target/aars/test): its classes go to
   target/classes (test-only AARs to target/test-classes), its resources and assets to aapt.
3. Runs Debian's aapt over src/main/res and the AARs' resources: com.ixlevio.R (with the extra
   packages com.simplytracking1 and butterknife), an R class for each AAR package with the same
   ids, and target/resources.ap_ for Robolectric.
4. Writes com/android/tools/test_config.properties for Robolectric.

Usage: android_build.py EXCLUDE_LIST [TARGET_DIR]   (EXCLUDE_LIST "none" excludes nothing)
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(ROOT, "target")
APP_SRC = os.path.join(TARGET, "app-src")
JAVA_SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ixlevio"
EXTRA_PACKAGES = ["com.simplytracking1", "butterknife"]


def read_excludes(path):
    if path == "none" or not os.path.exists(path):
        return []
    lines = (l.strip() for l in open(path, encoding="utf-8"))
    return [l for l in lines if l and not l.startswith("#")]


def excluded(rel, patterns):
    for p in patterns:
        if rel == p or (p.endswith("/") and rel.startswith(p)) or fnmatch.fnmatchcase(rel, p):
            return True
    return False


def copy_sources(patterns):
    shutil.rmtree(APP_SRC, ignore_errors=True)
    os.makedirs(APP_SRC)
    skipped = 0
    for base, _, files in os.walk(JAVA_SRC):
        for f in files:
            src = os.path.join(base, f)
            rel = os.path.relpath(src, JAVA_SRC)
            if excluded(rel, patterns):
                skipped += 1
                continue
            dst = os.path.join(APP_SRC, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(src, dst)
    stubs = os.path.join(ROOT, "stubs")
    if os.path.isdir(stubs):
        for lib in sorted(os.listdir(stubs)):
            if lib != "backend" and os.path.isdir(os.path.join(stubs, lib)):
                shutil.copytree(os.path.join(stubs, lib), APP_SRC, dirs_exist_ok=True)
    print(f"android_build: {skipped} excluded source files")


def aar_package(manifest_xml):
    m = re.search(r'package="([^"]+)"', manifest_xml)
    return m.group(1) if m else None


def extract_classes(jar_bytes, out_dir):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as jar:
        for name in jar.namelist():
            if name.endswith("/"):
                continue
            if name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            dst = os.path.join(out_dir, name)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            with open(dst, "wb") as f:
                f.write(jar.read(name))


def fix_resource(rel, text):
    """aapt 1 reads resources written for aapt2 after three changes."""
    if rel.startswith("values"):
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", text)
    elif rel.startswith("layout"):
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_aars():
    """Returns [(package, R.txt text, res dir)] for the main AARs."""
    libs = []
    main_dir = os.path.join(TARGET, "aars", "main")
    test_dir = os.path.join(TARGET, "aars", "test")
    main = set(os.listdir(main_dir)) if os.path.isdir(main_dir) else set()
    test = set(os.listdir(test_dir)) if os.path.isdir(test_dir) else set()
    shutil.rmtree(os.path.join(TARGET, "merged-assets"), ignore_errors=True)
    jobs = [(os.path.join(main_dir, n), os.path.join(TARGET, "classes"), True) for n in sorted(main)]
    jobs += [(os.path.join(test_dir, n), os.path.join(TARGET, "test-classes"), False) for n in sorted(test - main)]
    for path, classes_dir, is_main in jobs:
        name = os.path.basename(path)[:-4]
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            for entry in names:
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    extract_classes(aar.read(entry), classes_dir)
            if not is_main:
                continue
            for entry in names:
                if entry.startswith("assets/") and not entry.endswith("/"):
                    dst = os.path.join(TARGET, "merged-assets", entry[7:])
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    with open(dst, "wb") as f:
                        f.write(aar.read(entry))
            package = aar_package(aar.read("AndroidManifest.xml").decode("utf-8", "replace"))
            r_txt = aar.read("R.txt").decode("utf-8", "replace") if "R.txt" in names else ""
            res_dir = os.path.join(TARGET, "aar-res", name)
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in names:
                if entry.startswith("res/") and not entry.endswith("/"):
                    rel = entry[4:]
                    dst = os.path.join(res_dir, rel)
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    data = aar.read(entry)
                    if entry.endswith(".xml"):
                        data = fix_resource(rel, data.decode("utf-8")).encode("utf-8")
                    with open(dst, "wb") as f:
                        f.write(data)
            libs.append((package, r_txt, res_dir if os.path.isdir(res_dir) else None))
    return libs


def run_aapt(libs):
    symbols = os.path.join(TARGET, "r-txt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", APP_SRC,
           "--custom-package", APP_PACKAGE, "--extra-packages", ":".join(EXTRA_PACKAGES),
           "--output-text-symbols", symbols, "-F", os.path.join(TARGET, "resources.ap_")]
    if os.path.isdir(RES):
        cmd += ["-S", stage_res()]
    for _, _, res_dir in libs:
        if res_dir:
            cmd += ["-S", res_dir]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        shutil.copytree(assets, os.path.join(TARGET, "merged-assets"), dirs_exist_ok=True)
    if os.path.isdir(os.path.join(TARGET, "merged-assets")):
        cmd += ["-A", os.path.join(TARGET, "merged-assets")]
    subprocess.run(cmd, check=True)
    add_navigation_class(symbols)
    return open(os.path.join(symbols, "R.txt"), encoding="utf-8").read()


def stage_res():
    """aapt 1 knows no navigation/ folder: src/main/res is copied to target/res with the
    navigation graphs under xml/, and add_navigation_class gives them their R.navigation fields."""
    staged = os.path.join(TARGET, "res")
    shutil.rmtree(staged, ignore_errors=True)
    shutil.copytree(RES, staged, ignore=shutil.ignore_patterns("navigation*"))
    nav = os.path.join(RES, "navigation")
    if os.path.isdir(nav):
        os.makedirs(os.path.join(staged, "xml"), exist_ok=True)
        for f in os.listdir(nav):
            shutil.copy2(os.path.join(nav, f), os.path.join(staged, "xml", f))
    return staged


def add_navigation_class(symbols):
    """Adds R.navigation (same values as the graphs' R.xml fields) to the app's R classes and R.txt."""
    nav = os.path.join(RES, "navigation")
    if not os.path.isdir(nav):
        return
    names = sorted(os.path.splitext(f)[0] for f in os.listdir(nav))
    r_txt = os.path.join(symbols, "R.txt")
    values = {k[1]: v[1] for k, v in parse_r_txt(open(r_txt, encoding="utf-8").read()).items()
              if k[0] == "xml" and k[1] in names}
    with open(r_txt, "a", encoding="utf-8") as f:
        for n in names:
            f.write(f"int navigation {n} {values[n]}\n")
    fields = "".join(f"        public static final int {n}={values[n]};\n" for n in names)
    for package in [APP_PACKAGE, *EXTRA_PACKAGES]:
        path = os.path.join(APP_SRC, *package.split("."), "R.java")
        text = open(path, encoding="utf-8").read()
        text = text.replace("public final class R {\n",
                            "public final class R {\n    public static final class navigation {\n"
                            + fields + "    }\n", 1)
        open(path, "w", encoding="utf-8").write(text)


def parse_r_txt(text):
    """{(type, name): (java type, value)} from an R.txt."""
    out = {}
    for line in text.splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def write_library_r(libs, final_symbols):
    final = parse_r_txt(final_symbols)
    done = {APP_PACKAGE, *EXTRA_PACKAGES}
    for package, r_txt, _ in libs:
        if not package or package in done:
            continue
        done.add(package)
        by_type = {}
        for (rtype, name), (jtype, _) in parse_r_txt(r_txt).items():
            if (rtype, name) in final:
                by_type.setdefault(rtype, []).append((jtype, name, final[(rtype, name)][1]))
        lines = [f"package {package};", "", "public final class R {"]
        for rtype in sorted(by_type):
            lines.append(f"  public static final class {rtype} {{")
            for jtype, name, value in sorted(by_type[rtype], key=lambda e: e[1]):
                lines.append(f"    public static {jtype} {name} = {value};")
            lines.append("  }")
        lines.append("}")
        dst = os.path.join(APP_SRC, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        with open(dst, "w", encoding="utf-8") as f:
            f.write("\n".join(lines) + "\n")


def write_test_config():
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    copy_sources(read_excludes(sys.argv[1] if len(sys.argv) > 1 else "none"))
    libs = unpack_aars()
    write_library_r(libs, run_aapt(libs))
    write_test_config()


if __name__ == "__main__":
    main()
