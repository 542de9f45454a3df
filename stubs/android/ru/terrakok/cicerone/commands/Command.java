// A stand-in for Cicerone 5.x's Command (ru.terrakok.cicerone.commands): one navigation step.
package ru.terrakok.cicerone.commands;

public interface Command {}
