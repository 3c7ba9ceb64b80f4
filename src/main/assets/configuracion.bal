[
{"name": "lblErrores", "left": 10, "top": 10, "width": 200, "height": 50},
{"name": "txtErrores", "left": 220, "top": 10, "width": 90, "height": 50},
{"name": "lblPistas", "left": 10, "top": 70, "width": 200, "height": 50},
{"name": "txtPistas", "left": 220, "top": 70, "width": 90, "height": 50},
{"name": "chkSolucion", "left": 10, "top": 130, "width": 300, "height": 50},
{"name": "btnGuardar", "left": 10, "top": 190, "width": 300, "height": 50}
]
