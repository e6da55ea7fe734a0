#!/usr/bin/env python3
"""Runs Debian's aapt 1 over the app's res and every unpacked AAR's res.

Writes one R per package with the same ids (the app's, its three other packages' and each AAR's, through
--extra-packages) under <target>/generated-sources/r, and the resource table <target>/resources.ap_ that
Robolectric loads. Arguments: <src/main> <android-libs/target/aar> <target>.
"""
import os, re, shutil, subprocess, sys

main, aars, target = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGES = ['com.obterel.login', 'com.obterel.device', 'com.obterel.architecture']

# aapt 1 knows no navigation type: the graphs go in as xml resources (and "@navigation/" as "@xml/"),
# and each R gets a navigation class holding their ids.
res = os.path.join(target, 'res')
shutil.rmtree(res, ignore_errors=True)
shutil.copytree(os.path.join(main, 'res'), res, ignore=shutil.ignore_patterns('navigation'))
graphs = []
nav = os.path.join(main, 'res', 'navigation')
for name in sorted(os.listdir(nav)) if os.path.isdir(nav) else []:
    os.makedirs(os.path.join(res, 'xml'), exist_ok=True)
    shutil.copy(os.path.join(nav, name), os.path.join(res, 'xml', name))
    graphs.append(os.path.splitext(name)[0])
for folder, _, files in os.walk(res):
    for name in files:
        if name.endswith('.xml'):
            path = os.path.join(folder, name)
            text = open(path, encoding='utf-8').read()
            if '"@navigation/' in text:
                open(path, 'w', encoding='utf-8').write(text.replace('"@navigation/', '"@xml/'))

res_dirs, packages = [res], []
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, 'res')
    manifest = open(os.path.join(aars, name, 'AndroidManifest.xml'), encoding='utf-8').read()
    if os.path.isdir(res):
        res_dirs.append(res)
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', r_dir, '--extra-packages', ':'.join(sorted(set(packages)) + PACKAGES),
           '-F', os.path.join(target, 'resources.ap_')]
for res in res_dirs:
    command += ['-S', res]
code = subprocess.call(command)
for folder, _, files in os.walk(r_dir) if graphs and code == 0 else []:
    for name in files:
        path = os.path.join(folder, name)
        text = open(path, encoding='utf-8').read()
        ids = ''.join('        public static final int %s=%s;\n' % (g, re.search(
            r'class xml \{.*?\bint %s=(0x[0-9a-f]+);' % g, text, re.S).group(1)) for g in graphs)
        text = text.replace('    public static final class xml {', '    public static final class navigation {\n'
                            + ids + '    }\n    public static final class xml {', 1)
        open(path, 'w', encoding='utf-8').write(text)
sys.exit(code)
