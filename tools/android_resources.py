#!/usr/bin/env python3
"""Build step for the Android parts that Maven does not handle (run by exec-maven-plugin).

Unpacks every AAR that maven-dependency-plugin copied to target/aar: its classes.jar goes into
target/classes, its res/ is linked by Debian's aapt together with src/main/res, which writes R.java
(for the app and each AAR's package) and the resource apk that Robolectric loads through
com/android/tools/test_config.properties.

usage: android_resources.py PROJECT_DIR TARGET_DIR FRAMEWORK_RES_APK
"""
import os
import re
import subprocess
import sys
import zipfile

project, target, framework = sys.argv[1:4]
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
r_dir = os.path.join(target, "generated-sources", "aapt")
apk = os.path.join(target, "resources.ap_")
main = os.path.join(project, "src", "main")
manifest = os.path.join(main, "AndroidManifest.xml")

res_dirs, packages = [], []
for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
    if not name.endswith(".aar"):
        continue
    out = os.path.join(aar_dir, name[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        aar.extractall(out)
    jar = os.path.join(out, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as j:
            j.extractall(classes, [m for m in j.namelist() if not m.startswith("META-INF/")])
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))

os.makedirs(r_dir, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", manifest, "-I", framework, "-J", r_dir, "-F", apk, "-S", os.path.join(main, "res")]
for res in res_dirs:
    cmd += ["-S", res]
assets = os.path.join(main, "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
if packages:
    cmd += ["--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

config = os.path.join(classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=com.tellatec.xntalk\n")
