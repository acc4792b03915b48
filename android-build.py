#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin at generate-sources).

- AAR classes (target/aar, target/aar-test, copied there by maven-dependency-plugin) are unpacked
  into target/classes and target/test-classes.
- Debian's aapt2 compiles the libraries' res/ (folders newer than API 29 dropped) and src/main/res,
  then links them with the manifest into target/resources.ap_, the ids pinned to the checked-in
  R.java files; the build stops if an id differs from a checked-in one.
- The native stand-in stubs/native/native-lib.c is built for the host into target/native.
- com/android/tools/test_config.properties tells Robolectric where the manifest and resources are.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(BASE, "target")
PACKAGE = "com.priroto.voicecalldialer.speaktocall"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
CHECKED_IN_R = ["src/main/java/com/priroto/voicecalldialer/speaktocall/R.java",
                "src/main/java/androidx/cardview/R.java",
                "src/main/java/com/android/billingclient/R.java"]
MAX_API = 29


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("android-build: %s failed:\n%s%s" % (cmd[0], result.stdout, result.stderr))


def unpack_classes(aar, out_dir):
    with zipfile.ZipFile(aar) as zf:
        jars = [n for n in zf.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for name in jars:
            with zf.open(name) as data, zipfile.ZipFile(data) as jar:
                for entry in jar.namelist():
                    if entry.endswith(".class") and not entry.startswith("META-INF/"):
                        jar.extract(entry, out_dir)


def library_package(zf):
    manifest = zf.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def compile_library_res(aar, work):
    """Returns (compiled zip or None, package) of one AAR."""
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as zf:
        package = library_package(zf)
        res = [n for n in zf.namelist() if n.startswith("res/") and not n.endswith("/")]
        res = [n for n in res if not any(int(v) > MAX_API for v in re.findall(r"-v(\d+)", n.split("/")[1]))]
        if not res:
            return None, package
        out = os.path.join(work, name + ".zip")
        if not os.path.exists(out):
            res_dir = os.path.join(work, name, "res")
            shutil.rmtree(res_dir, ignore_errors=True)
            for entry in res:
                zf.extract(entry, os.path.join(work, name))
            run("aapt2", "compile", "--dir", res_dir, "-o", out)
        return out, package


def read_r(path):
    """{(type, java name): id} of an R.java file (decimal or hex ints, styleable arrays left out)."""
    ids, current = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"class (\w+)\s*\{", line)
        if m and m.group(1) != "R":
            current = m.group(1)
            continue
        m = re.search(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and current and current != "styleable":
            ids[(current, m.group(1))] = int(m.group(2), 0)
    return ids


def style_names(res_dirs):
    """Java name -> resource name of every style, whose names may hold dots."""
    names = {}
    for res_dir in res_dirs:
        for values in glob.glob(os.path.join(res_dir, "values*", "*.xml")):
            for name in re.findall(r'<style\s+name="([^"]+)"', open(values, encoding="utf-8").read()):
                names[name.replace(".", "_")] = name
    return names


def main():
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    work = os.path.join(TARGET, "aapt")
    os.makedirs(work, exist_ok=True)

    compiled, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar", "*.aar"))):
        unpack_classes(aar, classes)
        out, package = compile_library_res(aar, work)
        if out:
            compiled.append(out)
        packages.append(package)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aar-test", "*.aar"))):
        unpack_classes(aar, test_classes)

    app_res = os.path.join(BASE, "src/main/res")
    app_zip = os.path.join(work, "app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run("aapt2", "compile", "--dir", app_res, "-o", app_zip)

    pinned = {}
    for path in CHECKED_IN_R:
        pinned.update(read_r(os.path.join(BASE, path)))
    styles = style_names([app_res] + glob.glob(os.path.join(work, "*", "res")))
    stable_ids = os.path.join(work, "stable-ids.txt")
    with open(stable_ids, "w") as f:
        for (res_type, name), value in sorted(pinned.items()):
            real = styles.get(name, name) if res_type == "style" else name
            f.write("%s:%s/%s = 0x%08x\n" % (PACKAGE, res_type, real, value))

    java_out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(java_out, ignore_errors=True)
    extra = sorted(set(p for p in packages if p != PACKAGE))
    cmd = ["aapt2", "link", "-o", os.path.join(TARGET, "resources.ap_"), "-I", FRAMEWORK,
           "--manifest", MANIFEST, "--min-sdk-version", "24", "--target-sdk-version", "34",
           "--auto-add-overlay", "--stable-ids", stable_ids, "--java", java_out,
           "--extra-packages", ":".join(extra)]
    for out in compiled:
        cmd += ["-R", out]
    cmd += ["-R", app_zip]
    run(*cmd)

    wrong = []
    for path in CHECKED_IN_R:
        generated = os.path.join(java_out, path[len("src/main/java/"):])
        if os.path.exists(generated):
            ids = read_r(generated)
            for key, value in read_r(os.path.join(BASE, path)).items():
                if key in ids and ids[key] != value:
                    wrong.append("%s %s/%s: checked in 0x%08x, aapt2 gave 0x%08x" % (path, key[0], key[1], value, ids[key]))
            os.remove(generated)
    if wrong:
        sys.exit("android-build: resource ids differ from the checked-in R.java:\n" + "\n".join(wrong))

    native = os.path.join(TARGET, "native")
    os.makedirs(native, exist_ok=True)
    java_home = os.environ.get("JAVA_HOME") or os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    run("gcc", "-shared", "-fPIC", "-I" + os.path.join(java_home, "include"),
        "-I" + os.path.join(java_home, "include", "linux"), os.path.join(BASE, "stubs/native/native-lib.c"),
        "-o", os.path.join(native, "libnative-lib.so"))

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % PACKAGE)


if __name__ == "__main__":
    main()
