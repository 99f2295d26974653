package com.agile.api;

/**
 * Stand-in for the Agile PLM SDK's administration node (the node of a custom action); the code
 * only passes it on.
 */
public interface INode
{
}
