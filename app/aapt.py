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

res_dirs, packages = [os.path.join(main, 'res')], []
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
sys.exit(subprocess.call(command))
