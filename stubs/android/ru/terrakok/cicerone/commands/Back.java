// A stand-in for Cicerone 5.x's Back command (ru.terrakok.cicerone.commands): close the current screen.
package ru.terrakok.cicerone.commands;

public class Back implements Command {}
