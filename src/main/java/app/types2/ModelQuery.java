/*
 * Declares a broad query surface over a type model; no implementation appears here. Inputs are
 * opaque handles such as ModelType, ModelOwner, ModelElement, ModelCandidate, ModelFlags,
 * Declaration, Binding and TypeRef. Outputs are mostly TypeRecord, TypeRef, RouteResolver or
 * member descriptions, alongside many boolean predicates. Several methods reach a TypeRecord from
 * different starting handles, so callers pick the one matching what they hold. The signatures fix
 * no index bounds or null rules; those belong to each implementer.
 */
package app.types2;

import decl.Declaration;

import descriptors.TypeDescriptor;

import elements.ExceptionList;
import elements.MemberDescription;
import elements.ModelCandidate;
import elements.ModelElement;
import elements.ModelFlags;
import elements.ModelOwner;
import elements.ModelType;

import java.util.ArrayList;
import java.util.Collection;

import model.AnnotationSet;
import model.Binding;
import model.CacheEntry;
import model.ItemSpec;
import model.RouteResolver;
import model.TypeRecord;
import model.TypeRef;

public interface ModelQuery {
    void assignTo(ModelType type, ModelOwner owner);

    boolean canBind(Declaration declaration, ModelOwner owner);

    void evict(ModelType type);

    /**
     * findCandidate yields the ModelCandidate that typeOfConst, sameAs, ownerOf, isLocal and
     * exceptionsOf take.
     */
    ModelCandidate findCandidate(ModelType type);

    CapturedTypeSubstitutor resolveAlias(ModelType type);

    TypeRecord fetchRecord(ModelType type, boolean flag);

    Collection collectChildren(ModelOwner owner);

    TypeRecord obtainRecord(ModelElement element);

    Collection listMembers(ModelType type);

    /**
     * The Binding returned here is the input to fromDescriptor and fromSignature, two of the
     * routes to a TypeRecord.
     */
    Binding loadBinding(ModelElement element);

    boolean isFlagged(ModelType type);

    boolean isVisible(ModelType type);

    RouteResolver unwrapType(TypeRef ref);

    boolean isNullable(ModelType type);

    CacheEntry cacheEntryOf(ModelElement element);

    RouteResolver typeOfConst(ModelCandidate candidate);

    MemberDescription describeMember(TypeRef ref);

    TypeRecord buildRecord(ModelElement element);

    /**
     * Takes a raw ArrayList, so the element type is unchecked at compile time and implementations
     * must cope with whatever callers put in it.
     */
    RouteResolver makeUnion(ArrayList types);

    MemberDescription describeSlot(Declaration declaration);

    ItemSpec describeVariant(ModelType type);

    boolean isSealed(TypeRef ref);

    /**
     * flagsOf produces the ModelFlags that countRefs and typeAt consume.
     */
    ModelFlags flagsOf(ModelType type);

    boolean sameAs(ModelCandidate candidate);

    /**
     * parseType turns a TypeDescriptor into the TypeRef accepted by unwrapType, describeMember and
     * isSealed.
     */
    TypeRef parseType(TypeDescriptor descriptor);

    /**
     * annotationsOf supplies the AnnotationSet that typeFromDescriptor turns into a TypeRecord.
     */
    AnnotationSet annotationsOf(ModelType type);

    OwnerInfo ownerOf(ModelCandidate candidate);

    TypeRecord fetchSignature(ModelElement element);

    RouteResolver typeOfField(ModelElement element);

    ModelElement normalize(ModelElement element);

    boolean isVarargs(ModelElement element);

    TypeRef paramType(ModelElement element, int index);

    ItemSpec describeOwner(ModelElement element);

    int countRefs(ModelFlags flags);

    TypeRef typeAt(ModelFlags flags, int index);

    ModelType resolveRoot(ModelType type);

    /**
     * declarationAt returns the Declaration form that canBind and describeSlot accept.
     */
    Declaration declarationAt(ModelOwner owner, int index);

    TypeRecord typeFromDescriptor(AnnotationSet annotations);

    int indexOf(ModelElement element);

    boolean isAbstract(ModelType type);

    boolean isFinal(ModelType type);

    boolean isBridge(ModelElement element);

    boolean isLocal(ModelCandidate candidate);

    boolean isOpen(ModelOwner owner);

    boolean isSynthetic(ModelOwner owner);

    boolean isEnumLike(ModelOwner owner);

    boolean visitSubtypesOf(ModelOwner owner);

    boolean isDetached(RouteResolver resolver);

    boolean sameOwner(ModelOwner first, ModelOwner second);

    ExceptionList exceptionsOf(ModelCandidate candidate);

    boolean isDirect(ModelElement element);

    TypeRecord fromDescriptor(Binding binding);

    boolean isNative(ModelOwner owner);

    boolean isPublic(ModelOwner owner);

    boolean isStatic(ModelType type);

    TypeRecord fromSignature(Binding binding);

    boolean isDeprecated(ModelOwner owner);

    int modifiersOf(ModelOwner owner);

    TypeRecord recordOf(ModelType type);

    boolean isSubtype(ModelType first, ModelType second);

    RouteResolver mergeWith(ModelType first, ModelType second);

    void release(ModelType type);

    TypeRef typeArgumentAt(ModelType type, int index);

    void reset(ModelElement element);
}
