// Sets the border of the element (arguments[0]) to arguments[1] and returns the border it had.
var element = arguments[0];
var oldBorder = element.style.border;
element.style.border = arguments[1];
return oldBorder;
