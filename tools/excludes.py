#!/usr/bin/env python3
"""Recomputes maven-compiler-plugin's <excludes> (and <testExcludes>) in pom.xml: the source files that
do not compile yet. Compiles every source with javac, drops the files that have errors, and repeats
until the rest compiles. Run from the project's root after `mvn -DskipTests compile` has run once
(target/classes holds the unpacked AARs, target/generated-sources the R classes)."""
import os, re, subprocess, sys, tempfile

def sources(*dirs):
    out = []
    for d in dirs:
        for root, _, files in os.walk(d):
            out += [os.path.join(root, f) for f in files if f.endswith('.java')]
    return sorted(out)

def classpath(scope):
    f = 'target/excludes.%s.cp' % scope
    subprocess.run(['mvn', '-q', '-B', '-o', 'dependency:build-classpath', '-Dmdep.includeScope=' + scope,
                    '-Dmdep.outputFile=' + f], check=True)
    return open(f).read().strip()

def failing(files, fixed, cp):
    """files that may be excluded; fixed: files that always take part (generated R)."""
    files, dropped = list(files), []
    while True:
        with tempfile.TemporaryDirectory() as out:
            listing = os.path.join(out, 'sources')
            open(listing, 'w').write('\n'.join(files + fixed))
            r = subprocess.run(['javac', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                                '-d', out, '-cp', cp, '@' + listing], capture_output=True, text=True)
        bad = {os.path.relpath(m) for m in re.findall(r'^(\S+\.java):\d+: error:', r.stderr, re.M)}
        bad &= set(files)
        if r.returncode == 0 or not bad:
            if r.returncode != 0:
                sys.exit('javac fails outside the excludable files:\n' + r.stderr[-3000:])
            return sorted(dropped)
        dropped += bad
        files = [f for f in files if f not in bad]
        print('excluding %d more (%d in all)' % (len(bad), len(dropped)), file=sys.stderr)

def main():
    for pkg in ('com/dordatia', 'com/qualania', 'com/loginmodule'):   # the app's own classes, maybe stale
        subprocess.run(['rm', '-rf', 'target/classes/' + pkg])
    gen = sources('target/generated-sources', 'stubs/youtube/src/main/java')
    main_cp = 'target/classes:' + classpath('compile')
    main_src = sources('src/main/java')
    main_bad = failing(main_src, gen, main_cp)
    pom = open('pom.xml').read()
    def put(tag, files, prefix):
        body = ''.join('            <%s>%s</%s>\n' % ('exclude' if tag == 'excludes' else 'testExclude',
                       os.path.relpath(f, prefix), 'exclude' if tag == 'excludes' else 'testExclude') for f in files)
        return re.sub(r'(<%s>\n).*?(\s*</%s>)' % (tag, tag), lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
    pom = put('excludes', main_bad, 'src/main/java')
    test_bad = []
    if os.path.isdir('src/test/java'):
        ok_main = [f for f in main_src if f not in main_bad]
        test_cp = 'target/classes:' + classpath('test')
        test_bad = failing(sources('src/test/java'), gen + ok_main, test_cp)
    pom = put('testExcludes', test_bad, 'src/test/java')
    open('pom.xml', 'w').write(pom)
    print('excluded: %d main, %d test' % (len(main_bad), len(test_bad)))

main()
