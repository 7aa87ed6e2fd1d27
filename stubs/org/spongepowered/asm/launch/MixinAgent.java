// Stand-in for Mixin: a Java agent applying the mixins that fabric.mod.json lists (@Inject at HEAD, @Accessor).
package org.spongepowered.asm.launch;

import com.google.gson.*;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;

public class MixinAgent implements ClassFileTransformer, Opcodes {
    private final Map<String, List<ClassNode>> mixinsByTarget = new HashMap<>();

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinAgent agent = new MixinAgent();
        for (URL mod : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            for (JsonElement configName : json(mod.openStream()).getAsJsonArray("mixins")) {
                JsonObject config = json(ClassLoader.getSystemResourceAsStream(configName.getAsString()));
                // Both lists are applied alike here, while Mixin applies the client list only on
                // the client.
                for (String side : new String[]{"mixins", "client"}) {
                    for (JsonElement name : config.has(side) ? config.getAsJsonArray(side) : new JsonArray()) agent.add(config.get("package").getAsString() + "." + name.getAsString());
                }
            }
        }
        instrumentation.addTransformer(agent);
    }

    private static JsonObject json(InputStream in) { return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject(); }

    private static ClassNode node(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_FRAMES);
        return node;
    }

    private void add(String mixinName) throws IOException {
        ClassNode mixin = node(ClassLoader.getSystemResourceAsStream(mixinName.replace('.', '/') + ".class").readAllBytes());
        // Priority is not read, so mixins apply in discovery order rather than by priority as in
        // Mixin.
        for (Type target : (List<Type>) value(mixin.invisibleAnnotations, "/Mixin;", "value")) mixinsByTarget.computeIfAbsent(target.getInternalName(), t -> new ArrayList<>()).add(mixin);
    }

    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (!mixinsByTarget.containsKey(className)) return null;
        try {
            ClassNode target = node(bytes);
            for (ClassNode mixin : mixinsByTarget.get(className)) apply(mixin, target);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
                protected String getCommonSuperClass(String a, String b) { return "java/lang/Object"; }
            };
            target.accept(writer);
            return writer.toByteArray();
        } catch (Throwable e) {
            e.printStackTrace();
            Runtime.getRuntime().halt(1);
            return null;
        }
    }

    private void apply(ClassNode mixin, ClassNode target) {
        if ((mixin.access & ACC_INTERFACE) != 0) target.interfaces.add(mixin.name);
        for (MethodNode method : mixin.methods) {
            Object field = value(method.invisibleAnnotations, "/Accessor;", "value");
            if (field != null) accessor(method, target, (String) field);
            boolean cancellable = Boolean.TRUE.equals(value(method.invisibleAnnotations, "/Inject;", "cancellable"));
            for (String name : (List<String>) Objects.requireNonNullElse(value(method.invisibleAnnotations, "/Inject;", "method"), List.of())) inject(mixin, method, target, name, cancellable);
        }
    }

    // The handler is copied into the target and called first; once its callback is cancelled, the target returns.
    private void inject(ClassNode mixin, MethodNode handler, ClassNode target, String name, boolean cancellable) {
        Type[] handlerArgs = Type.getArgumentTypes(handler.desc);
        String args = Type.getMethodDescriptor(Type.VOID_TYPE, Arrays.copyOf(handlerArgs, handlerArgs.length - 1)).replace(")V", ")");
        // @At and any descriptor written in the method name are ignored here; Mixin resolves both.
        MethodNode method = target.methods.stream().filter(m -> m.name.equals(name) && m.desc.startsWith(args)).findFirst().orElseThrow(() -> new NoSuchMethodError(target.name + "." + name + args));
        MethodNode copy = new MethodNode(handler.access, handler.name, handler.desc, handler.signature, null);
        handler.accept(new MethodRemapper(copy, new SimpleRemapper(mixin.name, target.name)));
        target.methods.add(copy);
        boolean isStatic = (method.access & ACC_STATIC) != 0;
        String callback = handlerArgs[handlerArgs.length - 1].getInternalName();
        int slot = method.maxLocals++;
        MethodNode head = new MethodNode();
        head.visitTypeInsn(NEW, callback);
        head.visitInsn(DUP);
        head.visitLdcInsn(name);
        head.visitInsn(cancellable ? ICONST_1 : ICONST_0);
        head.visitMethodInsn(INVOKESPECIAL, callback, "<init>", "(Ljava/lang/String;Z)V", false);
        head.visitVarInsn(ASTORE, slot);
        int local = isStatic ? 0 : 1;
        if (!isStatic) head.visitVarInsn(ALOAD, 0);
        for (Type arg : Type.getArgumentTypes(method.desc)) {
            head.visitVarInsn(arg.getOpcode(ILOAD), local);
            local += arg.getSize();
        }
        head.visitVarInsn(ALOAD, slot);
        head.visitMethodInsn(isStatic ? INVOKESTATIC : INVOKESPECIAL, target.name, handler.name, handler.desc, false);
        if (cancellable) {
            Label proceed = new Label();
            head.visitVarInsn(ALOAD, slot);
            head.visitMethodInsn(INVOKEVIRTUAL, callback, "isCancelled", "()Z", false);
            head.visitJumpInsn(IFEQ, proceed);
            head.visitInsn(RETURN);
            head.visitLabel(proceed);
        }
        method.instructions.insert(head.instructions);
    }

    /**
     * Always builds a setter, while Mixin also builds a getter from an accessor with no arguments.
     */
    private void accessor(MethodNode method, ClassNode target, String name) {
        FieldNode field = target.fields.stream().filter(f -> f.name.equals(name)).findFirst().orElseThrow(() -> new NoSuchFieldError(target.name + "." + name));
        MethodNode impl = new MethodNode(ACC_PUBLIC, method.name, method.desc, null, null);
        impl.visitVarInsn(ALOAD, 0);
        impl.visitVarInsn(Type.getType(field.desc).getOpcode(ILOAD), 1);
        impl.visitFieldInsn(PUTFIELD, target.name, name, field.desc);
        impl.visitInsn(RETURN);
        target.methods.add(impl);
    }

    private static Object value(List<AnnotationNode> annotations, String type, String key) {
        for (AnnotationNode annotation : annotations == null ? List.<AnnotationNode>of() : annotations) {
            for (int i = 0; annotation.desc.endsWith(type) && i < annotation.values.size(); i += 2) if (annotation.values.get(i).equals(key)) return annotation.values.get(i + 1);
        }
        return null;
    }
}
