package br

/** A dependency that coroutine/continuation/DependencyHolder.java keeps. */
class Dependency
