#!/usr/bin/env python3
"""Unpacks the AARs that copy-dependencies put in <target>/aars.

Each AAR goes to <target>/aar/<name>/ (its res/ and AndroidManifest.xml, for the app's resource step);
its classes.jar and libs/*.jar go into <target>/classes, META-INF/*.kotlin_module included. Debian's
aapt 1 reads newer AAR resources only after four plain rewrites, made here on the unpacked copy.
The com.android.support and android.arch AARs give their classes only.
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
aars, out, classes = (os.path.join(target, d) for d in ('aars', 'aar', 'classes'))
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)

STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?(/>|>.*?</attr>)', re.S)


def styleable(m):
    seen = set()

    def attr(a):
        text = a.group(0)
        name = re.search(r'name="([^"]+)"', text).group(1)
        if name in seen:
            return ''
        seen.add(name)
        if name.startswith('android:'):
            text = re.sub(r'\s+format="[^"]*"', '', text)
        return text
    return m.group(1) + ATTR.sub(attr, m.group(2)) + m.group(3)


def rewrite(res):
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            text = open(path, encoding='utf-8').read()
            if folder.startswith('values'):
                new = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                new = STYLEABLE.sub(styleable, new)
            else:
                new = text.replace('"@id/', '"@+id/')
            if new != text:
                open(path, 'w', encoding='utf-8').write(new)


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.endswith('module-info.class'):
                continue
            if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                continue
            dest = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, 'wb') as f:
                f.write(jar.read(entry))


for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        for entry in aar.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                unjar(aar.read(entry))
        if name.startswith(('com.android.support.', 'android.arch.')):
            continue
        dest = os.path.join(out, name[:-4])
        for entry in aar.namelist():
            if entry == 'AndroidManifest.xml' or (entry.startswith('res/') and not entry.endswith('/')):
                aar.extract(entry, dest)
        if os.path.isdir(os.path.join(dest, 'res')):
            rewrite(os.path.join(dest, 'res'))
