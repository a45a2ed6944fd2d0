// Runs inside Maven (gmavenplus-plugin, phase generate-sources) with the bindings
// `project`, `session`, `log`. It does what the Android Gradle plugin would do for a
// unit-test build:
//  1. resolves the dependencies of the never-active profile "android-deps" (AARs and
//     Kotlin-multiplatform modules) with Maven's own resolver, Gradle-style: highest
//     version wins, <dependencyManagement> pins win over both, a dependency without
//     <type> that is only published as an AAR is taken as the AAR, KMP root modules
//     (metadata-only jars / empty AARs) contribute their dependencies only;
//  2. unpacks every AAR (also those Maven resolved itself, e.g. androidx.test:monitor
//     brought by Robolectric) to target/aars and puts classes.jar + libs/*.jar on the
//     compile / test class paths by adding them to the project's resolved artifacts;
//  3. copies each AAR's res/ to target/aapt-res, dropping what Debian's aapt (API 29)
//     cannot compile (-vNN dirs above 29, android: attributes unknown to API 29);
//  4. runs aapt once over app + library resources: R.java for the app package and for
//     every library package (--extra-packages), and target/android/resources.ap_;
//  5. writes com/android/tools/test_config.properties (a generated test resource)
//     so Robolectric loads the resource APK, the manifest and the assets;
//  6. sets the property compose.compiler.plugin.jar for kotlin-maven-plugin.
import groovy.transform.Field
import java.util.zip.ZipFile
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.model.Resource
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.VersionRangeRequest

long t0 = System.currentTimeMillis()
RepositorySystem system = session.container.lookup(RepositorySystem)
def rss = session.repositorySession
def repos = project.remoteProjectRepositories
File target = new File(project.build.directory)
File basedir = project.basedir
String frameworkRes = project.properties['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk'
String aaptExe = project.properties['aapt.executable'] ?: 'aapt'
int aaptMaxApi = (project.properties['aapt.max.api'] ?: '29') as int

if (!new File(frameworkRes).isFile())
    fail("Missing ${frameworkRes}: run scripts/setup.sh (apt-get install aapt android-framework-res)")

def fail(String msg) { throw new IllegalStateException(msg) }

// ---------------------------------------------------------------- 1. resolution
Map<String, String> pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
// alignment (what Gradle module metadata / BOM constraints do): "groupId=version" or
// "groupId:artifactIdPrefix=version", whitespace separated
Map<String, String> align = [:]
(project.properties['android.align'] ?: '').split(/[\s,]+/).findAll { it.contains('=') }.each {
    def (grp, ver) = it.split('=', 2); align[grp] = ver
}

def profile = project.model.profiles.find { it.id == 'android-deps' }
if (profile == null) fail("profile android-deps not found in pom.xml")

def descCache = [:]
def descriptor = { String g, String a, String v ->
    descCache.computeIfAbsent("$g:$a:$v".toString()) {
        system.readArtifactDescriptor(rss, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
    }
}
def resolveFile = { String g, String a, String v, String ext ->
    try { system.resolveArtifact(rss, new ArtifactRequest(new AetherArtifact(g, a, ext, v), repos, null)).artifact.file }
    catch (org.eclipse.aether.resolution.ArtifactResolutionException e) { null }
}
def normalizeVersion = { String g, String a, String v ->
    if (v == null || v.isEmpty()) return null
    if (v.startsWith('[') || v.startsWith('(')) {
        String inner = v.substring(1, v.length() - 1)
        if (!inner.contains(',')) return inner
        def r = system.resolveVersionRange(rss, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', v), repos, null))
        if (r.highestVersion == null) fail("no version of $g:$a in $v")
        return r.highestVersion.toString()
    }
    return v
}

// Gradle module metadata: the variant Gradle would pick for an Android app
// (androidJvm, else jvm; release, runtime). Returns null for plain Maven modules.
def gradleVariant = { String g, String a, String v ->
    File pom = resolveFile(g, a, v, 'pom')
    if (pom == null || !pom.text.contains('published-with-gradle-metadata')) return null
    File mod = resolveFile(g, a, v, 'module')
    if (mod == null) return null
    def variants = new groovy.json.JsonSlurper().parse(mod).variants ?: []
    def match = { String platform, String usage ->
        variants.find { var ->
            def at = var.attributes ?: [:]
            at.'org.jetbrains.kotlin.platform.type' == platform && at.'org.gradle.usage' == usage &&
                at.'com.android.build.api.attributes.BuildTypeAttr' != 'debug' && at.'org.gradle.category' in [null, 'library']
        }
    }
    return match('androidJvm', 'java-runtime') ?: match('androidJvm', 'java-api') ?: match('jvm', 'java-runtime') ?: match('jvm', 'java-api')
}

// selected: ga -> [g, a, v, scope, type, order]
Map<String, Map> selected = new LinkedHashMap<>()
def queue = new ArrayDeque<List>()
profile.dependencies.each { d -> queue.add([d.groupId, d.artifactId, d.version, d.scope ?: 'compile', d.type ?: 'jar']) }
def aligned = { String g, String a ->
    align[g] ?: align.find { k, ver -> k.contains(':') && "$g:$a".startsWith(k) }?.value
}
int order = 0
while (!queue.isEmpty()) {
    def (String g, String a, String v, String scope, String type) = queue.poll()
    String ga = "$g:$a"
    def cur = selected[ga]
    v = pins[ga] ?: aligned(g, a) ?: normalizeVersion(g, a, v) ?: cur?.v
    if (v == null) { log.warn("android-deps: no version for $ga, skipped"); continue }
    boolean newer = cur == null || (!pins[ga] && !aligned(g, a) && new ComparableVersion(v) > new ComparableVersion(cur.v))
    boolean widen = cur != null && cur.scope == 'test' && scope == 'compile'
    if (!newer && !widen) continue
    String newScope = (scope == 'compile' || cur?.scope == 'compile') ? 'compile' : 'test'
    selected[ga] = [g: g, a: a, v: newer ? v : cur.v, scope: newScope,
                    type: (type == 'aar' || cur?.type == 'aar') ? 'aar' : 'jar', order: cur?.order ?: order++]
    def variant = gradleVariant(g, a, selected[ga].v)
    if (variant?.'available-at') {            // KMP root module -> its Android/JVM module
        def at = variant.'available-at'
        queue.add([at.group, at.module, at.version, newScope, 'jar'])
        selected[ga].rootOnly = true
    } else if (variant != null) {             // dependencies of that variant (Gradle semantics)
        variant.dependencies?.each { d ->
            if (d.attributes?.'org.gradle.category' in ['platform', 'enforced-platform']) return   // BOMs
            def ver = d.version?.strictly ?: d.version?.requires ?: d.version?.prefers
            queue.add([d.group, d.module, ver, newScope, 'jar'])
        }
    } else {                                  // plain Maven POM
        descriptor(g, a, selected[ga].v).dependencies.each { dep ->
            if (dep.optional || !(dep.scope in ['compile', 'runtime', ''])) return
            def art = dep.artifact
            if (art.classifier) return
            queue.add([art.groupId, art.artifactId, art.version, newScope, art.extension])
        }
    }
}

// ---------------------------------------------------------------- 2. files + AARs
File aarRoot = new File(target, 'aars')
def unpack = { File aar, File dir ->
    File stamp = new File(dir, '.unpacked')
    if (stamp.isFile() && stamp.lastModified() >= aar.lastModified()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            if (e.isDirectory() || e.name.startsWith('jni/') || e.name.contains('..')) return
            File out = new File(dir, e.name)
            out.parentFile.mkdirs()
            zip.getInputStream(e).withCloseable { ins -> out.withOutputStream { it << ins } }
        }
    }
    stamp.text = aar.name
}
def isKmpMetadataJar = { File jar ->
    new ZipFile(jar).withCloseable { z -> z.getEntry('META-INF/kotlin-project-structure-metadata.json') != null && !z.entries().any { it.name.endsWith('.class') } }
}

def jarHandler = project.artifact.artifactHandler   // packaging jar -> addedToClasspath=true
def newArtifact = { String g, String a, String v, String scope, String classifier, File f ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', classifier, jarHandler)
    art.file = f
    art.resolved = true
    art
}

List libs = []          // [pkg, dir] of unpacked AARs, in graph order
def addAarOutputs = { String g, String a, String v, String scope, File aarFile, List<org.apache.maven.artifact.Artifact> out ->
    File dir = new File(aarRoot, "$g/$a-$v")
    unpack(aarFile, dir)
    File classes = new File(dir, 'classes.jar')
    if (classes.isFile()) out << newArtifact(g, a, v, scope, null, classes)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each {
        out << newArtifact(g, a, v, scope, 'libs-' + it.name.replace('.jar', ''), it)
    }
    File manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.isFile()) {
        def pkg = (manifest.text =~ /package\s*=\s*"([^"]+)"/)
        if (pkg.find()) libs << [pkg: pkg.group(1), dir: dir, ga: "$g:$a"]
    }
}

List<org.apache.maven.artifact.Artifact> added = []
selected.values().sort { it.order }.each { s ->
    if (s.rootOnly) return
    File f = null
    String kind = s.type
    if (kind == 'jar') {
        // packaging of the POM tells what the main artifact is
        File pom = resolveFile(s.g, s.a, s.v, 'pom')
        if (pom != null && pom.text =~ /<packaging>aar<\/packaging>/) kind = 'aar'
        if (pom != null && pom.text =~ /<packaging>pom<\/packaging>/) return
    }
    f = resolveFile(s.g, s.a, s.v, kind) ?: resolveFile(s.g, s.a, s.v, kind == 'aar' ? 'jar' : 'aar')
    if (f == null) fail("cannot resolve ${s.g}:${s.a}:${s.v} as jar or aar")
    if (f.name.endsWith('.aar')) addAarOutputs(s.g, s.a, s.v, s.scope, f, added)
    else if (!isKmpMetadataJar(f)) added << newArtifact(s.g, s.a, s.v, s.scope, null, f)
}

// Merge with what Maven resolved; for the same groupId:artifactId keep the higher version.
// AARs that Maven resolved itself (type aar, never on a class path) are unpacked too.
Map<String, org.apache.maven.artifact.Artifact> merged = new LinkedHashMap<>()
project.artifacts.each { art ->
    if (art.type == 'aar') {
        List<org.apache.maven.artifact.Artifact> tmp = []
        addAarOutputs(art.groupId, art.artifactId, art.version, art.scope, art.file, tmp)
        tmp.each { merged["${it.groupId}:${it.artifactId}:${it.classifier}".toString()] = it }
    } else {
        merged["${art.groupId}:${art.artifactId}:${art.classifier}".toString()] = art
    }
}
added.each { art ->
    String key = "${art.groupId}:${art.artifactId}:${art.classifier}"
    def old = merged[key]
    if (old == null || new ComparableVersion(art.version) > new ComparableVersion(old.version)) {
        if (old != null && old.scope == 'compile') art.scope = 'compile'
        merged[key] = art
    } else if (art.scope == 'compile' && old.scope == 'test') {
        old.scope = 'compile'
    }
}
project.setResolvedArtifacts(new LinkedHashSet(merged.values()))
new File(target, 'android').mkdirs()
new File(target, 'android/resolved.txt').text = merged.values().collect {
    "${it.groupId}:${it.artifactId}:${it.version}${it.classifier ? ':' + it.classifier : ''} ${it.scope} ${it.file}"
}.sort().join('\n') + '\n'

log.info("android: ${selected.size()} modules resolved, ${added.size()} class-path entries added, ${libs.size()} AARs with a manifest")

// ---------------------------------------------------------------- 3. resources
File aaptRes = new File(target, 'aapt-res')
aaptRes.deleteDir()
// android: attributes known to the framework-res.apk aapt links against
Set<String> knownAttrs = new HashSet<>()
def dump = [aaptExe, 'dump', 'resources', frameworkRes].execute()
dump.inputStream.eachLine { line ->
    def m = (line =~ /spec resource 0x01[0-9a-f]+ android:attr\/(\w+):/)
    if (m.find()) knownAttrs << m.group(1)
}
dump.waitFor()
if (knownAttrs.size() < 1000) fail("could not read attributes of $frameworkRes (${knownAttrs.size()})")

def tooNew = { String dirName ->
    def m = (dirName =~ /-v(\d+)(?:-|$)/)
    m.find() && (m.group(1) as int) > aaptMaxApi
}
int dropped = 0
List<File> resDirs = []
List<String> extraPackages = []
libs.each { lib ->
    File res = new File(lib.dir, 'res')
    File rtxt = new File(lib.dir, 'R.txt')
    boolean hasRes = res.isDirectory() && res.listFiles().length > 0
    if (!hasRes && !(rtxt.isFile() && rtxt.length() > 0)) return
    if (!(lib.pkg in extraPackages) && lib.pkg != project.properties['android.package']) extraPackages << lib.pkg
    if (!hasRes) return
    File outRes = new File(aaptRes, "${lib.ga.replace(':', '_')}/res")
    res.eachDir { typeDir ->
        if (tooNew(typeDir.name)) { dropped++; return }
        File outDir = new File(outRes, typeDir.name)
        outDir.mkdirs()
        typeDir.eachFile { f ->
            File o = new File(outDir, f.name)
            if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
            String t = f.getText('UTF-8')
            // <attr name="android:x"/> or <item name="android:x">..</item> with x unknown to API 29
            t = t.replaceAll(/(?s)<attr\s+name="android:(\w+)"\s*\/>/) { all, n -> n in knownAttrs ? all : '' }
            t = t.replaceAll(/(?s)<attr\s+name="android:(\w+)"[^>]*>.*?<\/attr>/) { all, n -> n in knownAttrs ? all : '' }
            t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>.*?<\/item>/) { all, n -> n in knownAttrs ? all : '' }
            t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*\/>/) { all, n -> n in knownAttrs ? all : '' }
            // aapt2-only short forms
            t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            t = t.replaceAll(/(?s)<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            // android:x="..." attributes in layouts, drawables, color state lists
            t = t.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, n -> n in knownAttrs ? all : '' }
            o.setText(t, 'UTF-8')
        }
    }
    resDirs << outRes
}

// ---------------------------------------------------------------- 4. aapt
File androidOut = new File(target, 'android')
File genDir = new File(target, 'generated-sources/aapt')
genDir.deleteDir(); genDir.mkdirs(); androidOut.mkdirs()
File manifest = new File(basedir, 'src/main/AndroidManifest.xml')
File appRes = new File(basedir, 'src/main/res')
File assets = new File(basedir, 'src/main/assets')
File apk = new File(androidOut, 'resources.ap_')
List<String> cmd = [aaptExe, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', manifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', apk.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
resDirs.each { cmd += ['-S', it.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
if (extraPackages) cmd += ['--extra-packages', extraPackages.join(':')]
def proc = cmd.execute()
def err = new StringBuilder(); def outText = new StringBuilder()
proc.consumeProcessOutput(outText, err)
int rc = proc.waitFor()
if (rc != 0) fail("aapt failed (${rc}):\n${err}\ncommand: ${cmd.join(' ')}")
project.addCompileSourceRoot(genDir.path)

// ---------------------------------------------------------------- 5. Robolectric config
File cfgRoot = new File(target, 'generated-test-resources/robolectric')
File cfg = new File(cfgRoot, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_merged_assets'] = (assets.isDirectory() ? assets : new File(androidOut, 'assets').tap { mkdirs() }).absolutePath
props['android_custom_package'] = project.properties['android.package']
cfg.withWriter('UTF-8') { props.store(it, 'generated by tools/android-prepare.groovy') }
project.addTestResource(new Resource(directory: cfgRoot.path))

// ---------------------------------------------------------------- 6. Compose compiler plugin
File composePlugin = resolveFile('org.jetbrains.kotlin', 'kotlin-compose-compiler-plugin-embeddable', project.properties['kotlin.version'], 'jar')
if (composePlugin == null) fail('cannot resolve kotlin-compose-compiler-plugin-embeddable')
project.properties['compose.compiler.plugin.jar'] = composePlugin.path

log.info("android: aapt ok (${resDirs.size()} library res dirs, ${dropped} -vNN dirs dropped, R for ${extraPackages.size() + 1} packages) in ${System.currentTimeMillis() - t0} ms")

// ---------------------------------------------------------------- 7. sources left out
// build-excluded.txt lists the files of src/main/java that stay out of the build (one path a
// line, a folder ends with '/', '#' starts a comment). The rest is copied to
// target/app-src, which replaces src/main/java as the compile source root, so that kotlinc
// and javac see the same set.
File srcRoot = new File(basedir, 'src/main/java')
File appSrc = new File(target, 'app-src')
List<String> excluded = []
File exclFile = new File(basedir, 'build-excluded.txt')
if (exclFile.isFile()) exclFile.eachLine('UTF-8') { l -> l = l.replaceAll(/#.*/, '').trim(); if (l) excluded << l }
Set<String> exact = excluded.findAll { !it.endsWith('/') } as Set
List<String> dirs = excluded.findAll { it.endsWith('/') }
appSrc.deleteDir()
int kept = 0
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    String rel = srcRoot.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
    if (rel in exact || dirs.any { rel.startsWith(it) }) return
    File o = new File(appSrc, rel)
    o.parentFile.mkdirs()
    java.nio.file.Files.copy(f.toPath(), o.toPath())
    kept++
}
project.compileSourceRoots.remove(srcRoot.path)
project.addCompileSourceRoot(appSrc.path)
log.info("android: ${kept} source files built, ${excluded.size()} build-excluded.txt entries")
// stubs/: stand-ins for what cannot be had here (README names them), built with the app.
File stubs = new File(basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
