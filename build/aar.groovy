// gmavenplus, phase initialize, after Maven resolved the whole graph (test scope). It
// 1. unzips each resolved AAR (target/aars), points its Maven artifact at classes.jar (+ libs/*.jar merged)
//    and marks it "added to classpath": kotlinc, kapt, javac, surefire, exec see it, in its own scope;
// 2. aapt v1: src/main/res + AAR res -> target/app.ap_ + R.java for the app and every AAR package;
// 3. keeps a hand-written R.java (aapt's is parked in target/aapt-R) and checks its ids against aapt's;
// 4. writes com/android/tools/test_config.properties, Robolectric's pointer to apk/manifest/assets;
// 5. renames class names inside jars: kotlin-parcelize-compiler is built for Gradle's shaded compiler
//    (org.jetbrains.kotlin.com.intellij); ARouter 1.5.2 names android.support classes (Gradle's jetifier).
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.artifact.DefaultArtifact
import java.util.zip.*

def base = project.basedir, target = new File(project.build.directory), props = project.properties
// 0. sources: src/main/java less the files named in build/not-built.txt (not built yet), linked into
//    target/built-src; stubs/ (stand-ins for outside code and the app's server) built beside them
def notBuilt = new File(base, 'build/not-built.txt').readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def javaDir = new File(base, 'src/main/java').toPath(), built = new File(target, 'built-src')
built.deleteDir()
java.nio.file.Files.walk(javaDir).filter { java.nio.file.Files.isRegularFile(it) }.each { f ->
  def rel = javaDir.relativize(f).toString()
  if (rel in notBuilt) return
  def link = built.toPath().resolve(rel); java.nio.file.Files.createDirectories(link.parent)
  java.nio.file.Files.createSymbolicLink(link, f.toAbsolutePath())
}
project.compileSourceRoots.remove(javaDir.toString()); project.addCompileSourceRoot(built.path)
project.addCompileSourceRoot("$base/stubs"); project.addTestCompileSourceRoot("$base/src/test/kotlin")
def repo = session.container.lookup(org.eclipse.aether.RepositorySystem)
def resolve = { String gav -> repo.resolveArtifact(session.repositorySession, new org.eclipse.aether.resolution.ArtifactRequest(
    new DefaultArtifact(gav), project.remoteProjectRepositories, null)).artifact.file }
def repack = { List<File> from, File to, Map<String, String> names ->   // merge jars, rename in CONSTANT_Utf8s
  def fix = { byte[] b ->
    def inp = new DataInputStream(new ByteArrayInputStream(b)), bos = new ByteArrayOutputStream(), out = new DataOutputStream(bos)
    out.writeLong(inp.readLong()); int n = inp.readUnsignedShort(); out.writeShort(n)
    for (int i = 1; i < n; i++) {
      int tag = inp.readUnsignedByte(); out.writeByte(tag)
      switch (tag) {
        case 1: def s = inp.readUTF(); names.each { k, v -> s = s.replace(k, v) }; out.writeUTF(s); break
        case [5, 6]: out.write(inp.readNBytes(8)); i++; break
        case [3, 4, 9, 10, 11, 12, 17, 18]: out.write(inp.readNBytes(4)); break
        case 15: out.write(inp.readNBytes(3)); break
        default: out.write(inp.readNBytes(2))
      }
    }
    out.write(inp.readAllBytes()); out.flush(); bos.toByteArray()
  }
  def entries = [:]
  from.each { new ZipFile(it).withCloseable { z -> z.entries().each { e -> if (!e.directory) entries.putIfAbsent(e.name, z.getInputStream(e).bytes) } } }
  to.parentFile.mkdirs()
  new ZipOutputStream(to.newOutputStream()).withCloseable { out -> entries.each { name, b ->
    out.putNextEntry(new ZipEntry(name)); out.write(names && name.endsWith('.class') ? fix(b) : b); out.closeEntry() } }
}
def jetify = ['android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
              'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
              'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
              'android.support.v4.app.Fragment': 'androidx.fragment.app.Fragment', 'android/support/annotation/': 'androidx/annotation/']

// SmartRefreshLayout 2.1.0 is built against the support library: its names of it, in AndroidX
def support = ['android/support/annotation/': 'androidx/annotation/', 'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
               'android/support/v4/view/': 'androidx/core/view/', 'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
               'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat', 'android/support/v4/app/': 'androidx/fragment/app/',
               'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
               'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
               'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout']
// 1. AARs
def onCp = new DefaultArtifactHandler('jar'); onCp.addedToClasspath = true; onCp.language = 'java'; onCp.extension = 'jar'
def resDirs = [], pkgs = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
  def dir = new File(target, "aars/${a.groupId}-${a.artifactId}-${a.version}"), jar = new File(dir, 'classes.jar')
  if (!dir.exists()) {
    new ZipFile(a.file).withCloseable { z -> z.entries().each { e ->
      def f = new File(dir, e.name)
      if (e.directory) { f.mkdirs(); return }
      f.parentFile.mkdirs(); f.withOutputStream { it << z.getInputStream(e) }
      if (e.name ==~ /res\/values[^\/]*\/.*\.xml/) f.text = f.text    // aapt2-only syntax aapt v1 rejects
          .replaceAll(/<id name=/, '<item type="id" name=')
          .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
      if (e.name ==~ /res\/layout[^\/]*\/.*\.xml/) f.text = f.text.replace('="@id/', '="@+id/') } }   // aapt v1: no forward @id
    def libs = (new File(dir, 'libs').listFiles() ?: []).findAll { it.name.endsWith('.jar') }   // emoji2
    def names = a.groupId == 'com.alibaba' ? jetify : a.groupId == 'io.github.scwang90' ? support : [:]
    if (jar.exists() && (libs || names)) { def t = new File(dir, 'all.jar'); repack([jar] + libs, t, names); t.renameTo(jar) }
  }
  if (jar.exists()) { a.file = jar; a.artifactHandler = onCp }
  if (a.scope in ['compile', 'runtime']) {          // test-only AARs (androidx.test:monitor) stay out of the apk
    if (new File(dir, 'res').list()) resDirs << "$dir/res"
    def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text(); if (pkg) pkgs << pkg
  }
}

// 2. aapt
def manifest = new File(base, 'src/main/AndroidManifest.xml'), appPkg = new XmlSlurper().parse(manifest).@package.text()
def gen = new File(target, 'generated-sources/aapt'), apk = new File(target, 'app.ap_'), assets = new File(base, 'src/main/assets')
def fw = props['aapt.framework']; if (!new File(fw).exists()) fw = resolve(fw).path     // a file, or Maven coordinates
gen.deleteDir(); gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path, '-I', fw,
           '-S', "$base/src/main/res"] + resDirs.collectMany { ['-S', it] } +
          ['-F', apk.path, '-J', gen.path, '--extra-packages', (pkgs + props['r.packages'].split(',')*.trim() - appPkg).join(':')] + (assets.isDirectory() ? ['-A', assets.path] : [])
def p = cmd*.toString().execute(), err = new StringBuilder(); p.waitForProcessOutput(System.out, err)
if (p.exitValue()) throw new RuntimeException("aapt failed:\n$err")
log.info("aapt: ${resDirs.size()} AAR res dirs, ${pkgs.size()} library R packages -> $apk")

// 3. the hand-written R.java files that are built win; each int in them must equal aapt's (build/res-gen.py pins
//    them in res/values/public.xml)
def ints = { String src -> def m = [:], cls = null
  src.eachLine { l -> def c = l =~ /class\s+(\w+)/; if (c) cls = c[0][1]
    (l =~ /int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)/).each { m["$cls.${it[1]}"] = Long.decode(it[2]) } }; m }
def aaptIds = ints(new File(gen, appPkg.replace('.', '/') + '/R.java').text)
built.eachFileRecurse { f -> if (f.name == 'R.java') {
  def bad = ints(f.text).findAll { k, v -> aaptIds[k] != v }
  if (bad) throw new RuntimeException("hand-written $f differs from aapt: " + bad.take(20).collect { k, v -> "$k=$v, aapt ${aaptIds[k]}" })
} }
project.addCompileSourceRoot(gen.path)

// 4. Robolectric
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=$apk\nandroid_merged_manifest=$manifest\nandroid_merged_assets=$assets\nandroid_custom_package=$appPkg\n"

// 5. parcelize compiler plugin for -Xplugin; ARouter's processor installed locally as <version>-jetified
repack([resolve("org.jetbrains.kotlin:kotlin-parcelize-compiler:${props['kotlin.version']}")], new File(target, 'parcelize-compiler.jar'),
       ['org/jetbrains/kotlin/com/intellij/': 'com/intellij/', 'org.jetbrains.kotlin.com.intellij.': 'com.intellij.'])
def av = props['arouter.version'], jetJar = new File(target, "arouter-compiler-${av}-jetified.jar"), jetPom = new File(target, "arouter-compiler-${av}-jetified.pom")
repack([resolve("com.alibaba:arouter-compiler:$av")], jetJar, jetify)
jetPom.text = resolve("com.alibaba:arouter-compiler:pom:$av").text.replaceFirst("<version>$av</version>", "<version>$av-jetified</version>")
repo.install(session.repositorySession, new org.eclipse.aether.installation.InstallRequest()
    .addArtifact(new DefaultArtifact("com.alibaba:arouter-compiler:$av-jetified").setFile(jetJar))
    .addArtifact(new DefaultArtifact("com.alibaba:arouter-compiler:pom:$av-jetified").setFile(jetPom)))
